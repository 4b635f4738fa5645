/*
 * Holds one flux analysis result: its id, owning project, measured fluxes, ratio constraints and
 * genetic conditions, all fixed at construction. The simulation result and the used-constraint map
 * start as null and are filled through setters. addMeasuredFluxToUsedConstraints can instead
 * derive the map from the measured fluxes. Each subclass adds only a name, a constructor and
 * sometimes one extra field.
 */
package org.valvator.mfa.datatypes.methodresults;

import java.util.Map;

import org.valvator.core.datatypes.project.Project;

import pt.uminho.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ExpMeasuredFluxes;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAConstraintSource;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAOverrideModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints.FluxRatioConstraintList;
import pt.uminho.ceb.biosystems.mew.utilities.datastructures.pair.Pair;

/**
 * One flux analysis result of a project, with the inputs and the constraints it used.
 */
public class MFAResultBox {

	/**
	 * Returned by getName; the tests read names such as "FBA 5" from it.
	 */
	protected String id;

	protected Project ownerProject;

	protected ExpMeasuredFluxes measuredFluxes;

	protected FluxRatioConstraintList fluxRatioConstraints;

	protected GeneticConditions geneticConditions;

	/**
	 * Null until set by a subclass constructor or the setter, and toString then prints "null".
	 */
	protected SteadyStateSimulationResult simulationResult;

	/**
	 * Maps reaction ids to a pair of bound and source; the tests read the source with getB(). Null
	 * until set.
	 */
	protected Map<String, Pair<ReactionConstraint, MFAConstraintSource>> usedConstraints;

	public MFAResultBox(String id, Project ownerProject, ExpMeasuredFluxes measuredFluxes, FluxRatioConstraintList fluxRatioConstraints, GeneticConditions geneticConditions) {
		this.id = id;
		this.ownerProject = ownerProject;
		this.measuredFluxes = measuredFluxes;
		this.fluxRatioConstraints = fluxRatioConstraints;
		this.geneticConditions = geneticConditions;
	}

	public String getName() {
		return id;
	}

	public Project getOwnerProject() {
		return ownerProject;
	}

	public ExpMeasuredFluxes getMeasuredFluxes() {
		return measuredFluxes;
	}

	public FluxRatioConstraintList getFluxRatioConstraints() {
		return fluxRatioConstraints;
	}

	public SteadyStateSimulationResult getSimulationResult() {
		return simulationResult;
	}

	public void setSimulationResult(SteadyStateSimulationResult simulationResult) {
		this.simulationResult = simulationResult;
	}

	public Map<String, Pair<ReactionConstraint, MFAConstraintSource>> getUsedConstraints() {
		return usedConstraints;
	}

	public void setUsedConstraints(Map<String, Pair<ReactionConstraint, MFAConstraintSource>> usedConstraints) {
		this.usedConstraints = usedConstraints;
	}

	/**
	 * Records each measured flux v as the used constraint [v, v].
	 */
	public void addMeasuredFluxToUsedConstraints() {
		// Replaces the whole map rather than adding to it, so any constraints recorded earlier
		// from other sources are lost.
		usedConstraints = new MFAOverrideModel(null, measuredFluxes).getCreatedConstraints();
	}

	public String toString() {
		// Gives "id: result used constraints map", where each part is that object's own text.
		return id + ": " + simulationResult + " used constraints " + usedConstraints;
	}
}
