/*
 * Result box for the parsimonious approach. Only its display name and constructor differ from the
 * base box.
 */
package org.valvator.mfa.datatypes.methodresults;

import org.valvator.core.datatypes.project.Project;

import pt.uminho.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ExpMeasuredFluxes;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints.FluxRatioConstraintList;

public class MFAParsimoniousResultBox extends MFAResultBox {

	/**
	 * The tests expect "pFBA 2" for the second parsimonious run into the list.
	 */
	public static final String BOX_NAME = "pFBA";

	public MFAParsimoniousResultBox(String id, Project ownerProject, ExpMeasuredFluxes measuredFluxes, FluxRatioConstraintList fluxRatioConstraints, GeneticConditions geneticConditions) {
		super(id, ownerProject, measuredFluxes, fluxRatioConstraints, geneticConditions);
	}
}
