// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel;

import pt.uminho.ceb.biosystems.mew.core.model.components.ReactionConstraint;

public class SteadyStateModel implements ISteadyStateModel {

	protected String[] metaboliteIds;
	protected String[] reactionIds;
	protected double[][] stoichiometricMatrix;
	protected ReactionConstraint[] reactionConstraints;
	protected String biomassFlux;

	public SteadyStateModel(String[] metaboliteIds, String[] reactionIds, double[][] stoichiometricMatrix, ReactionConstraint[] reactionConstraints, String biomassFlux) {
		this.metaboliteIds = metaboliteIds;
		this.reactionIds = reactionIds;
		this.stoichiometricMatrix = stoichiometricMatrix;
		this.reactionConstraints = reactionConstraints;
		this.biomassFlux = biomassFlux;
	}

	public String[] getMetaboliteIds() {
		return metaboliteIds;
	}

	public String[] getReactionIds() {
		return reactionIds;
	}

	public double[][] getStoichiometricMatrix() {
		return stoichiometricMatrix;
	}

	public ReactionConstraint getReactionConstraint(int reaction) {
		return reactionConstraints[reaction];
	}

	public String getBiomassFlux() {
		return biomassFlux;
	}
}
