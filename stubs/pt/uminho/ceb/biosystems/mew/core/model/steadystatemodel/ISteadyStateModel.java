// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel;

import pt.uminho.ceb.biosystems.mew.core.model.components.ReactionConstraint;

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
