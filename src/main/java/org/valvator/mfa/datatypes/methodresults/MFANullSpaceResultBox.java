/*
 * Result box for the null space approach. On top of the base fields it keeps the null space
 * solution, whose calculated fluxes, alternative fluxes and sensitivities the tests read. Its text
 * appends that solution to the base text.
 */
package org.valvator.mfa.datatypes.methodresults;

import org.valvator.core.datatypes.project.Project;

import pt.uminho.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ExpMeasuredFluxes;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.nullspace.MFANullSpaceSolution;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints.FluxRatioConstraintList;

public class MFANullSpaceResultBox extends MFAResultBox {

	public static final String BOX_NAME = "Null Space";

	/**
	 * Set only by the constructor; the class has no setter for it.
	 */
	protected MFANullSpaceSolution nullSpaceSolution;

	public MFANullSpaceResultBox(String id, Project ownerProject, ExpMeasuredFluxes measuredFluxes, FluxRatioConstraintList fluxRatioConstraints, GeneticConditions geneticConditions, MFANullSpaceSolution nullSpaceSolution) {
		super(id, ownerProject, measuredFluxes, fluxRatioConstraints, geneticConditions);
		this.nullSpaceSolution = nullSpaceSolution;
	}

	public MFANullSpaceSolution getNullSpaceSolution() {
		return nullSpaceSolution;
	}

	public String toString() {
		// Adds the solution's own text after the base text of id, result and used constraints.
		return super.toString() + " " + nullSpaceSolution;
	}
}
