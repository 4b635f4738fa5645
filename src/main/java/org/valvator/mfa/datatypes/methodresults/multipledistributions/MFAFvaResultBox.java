/*
 * Result box for flux variability analysis. Only the name and constructor differ from the base.
 * The tests read its simulation result as a tight-bounds result with a minimum and maximum per
 * reaction.
 */
package org.valvator.mfa.datatypes.methodresults.multipledistributions;

import org.valvator.core.datatypes.project.Project;
import org.valvator.mfa.datatypes.methodresults.MFAResultBox;

import pt.uminho.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ExpMeasuredFluxes;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints.FluxRatioConstraintList;

public class MFAFvaResultBox extends MFAResultBox {

	/**
	 * Display name of this box kind; the tests look its results up in the "CBFA FVA simulations"
	 * list.
	 */
	public static final String BOX_NAME = "FVA";

	public MFAFvaResultBox(String id, Project ownerProject, ExpMeasuredFluxes measuredFluxes, FluxRatioConstraintList fluxRatioConstraints, GeneticConditions geneticConditions) {
		super(id, ownerProject, measuredFluxes, fluxRatioConstraints, geneticConditions);
	}
}
