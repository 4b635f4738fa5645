// A small replacement for the mew library's class, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel;

import pt.uminho.ceb.biosystems.mew.core.model.components.ReactionConstraint;

/**
 * A metabolic network at steady state.
 */
public interface ISteadyStateModel {

	String[] getMetaboliteIds();

	String[] getReactionIds();

	/**
	 * Metabolites x reactions.
	 */
	double[][] getStoichiometricMatrix();

	ReactionConstraint getReactionConstraint(int reaction);

	String getBiomassFlux();
}
