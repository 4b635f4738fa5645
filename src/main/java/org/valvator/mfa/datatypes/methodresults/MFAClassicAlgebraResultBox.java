/*
 * Result box for the classic algebra approach. Unlike the base box, it takes the simulation result
 * in its constructor. Its second constructor also records the used constraints: each reaction's
 * bound paired with the source of that bound.
 */
package org.valvator.mfa.datatypes.methodresults;

import java.util.Map;

import org.valvator.core.datatypes.project.Project;

import pt.uminho.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ExpMeasuredFluxes;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAConstraintSource;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints.FluxRatioConstraintList;
import pt.uminho.ceb.biosystems.mew.utilities.datastructures.pair.Pair;

public class MFAClassicAlgebraResultBox extends MFAResultBox {

	/**
	 * The tests expect ids made of this name and a number, as "Classic Algebra 3" for the third
	 * run that goes into the list.
	 */
	public static final String BOX_NAME = "Classic Algebra";

	public MFAClassicAlgebraResultBox(String id, Project ownerProject, SteadyStateSimulationResult simulationResult, ExpMeasuredFluxes measuredFluxes, FluxRatioConstraintList fluxRatioConstraints, GeneticConditions geneticConditions) {
		super(id, ownerProject, measuredFluxes, fluxRatioConstraints, geneticConditions);
		// The base constructor leaves the result null, so it is set here right after that call.
		this.simulationResult = simulationResult;
	}

	public MFAClassicAlgebraResultBox(String id, Project ownerProject, SteadyStateSimulationResult simulationResult, ExpMeasuredFluxes measuredFluxes, FluxRatioConstraintList fluxRatioConstraints, GeneticConditions geneticConditions,
			Map<String, Pair<ReactionConstraint, MFAConstraintSource>> usedConstraints) {
		// Chains to the first constructor so the base fields and result are set before the used
		// constraints; the other constructor leaves usedConstraints null.
		this(id, ownerProject, simulationResult, measuredFluxes, fluxRatioConstraints, geneticConditions);
		this.usedConstraints = usedConstraints;
	}
}
