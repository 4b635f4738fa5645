// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa;

import java.util.LinkedHashMap;
import java.util.Map;

import pt.uminho.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.uminho.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.uminho.ceb.biosystems.mew.utilities.datastructures.pair.Pair;

/**
 * The bounds that replace the model's, with their source: environmental conditions, then measured
 * fluxes fixed at their value.
 */
public class MFAOverrideModel {

	protected Map<String, Pair<ReactionConstraint, MFAConstraintSource>> createdConstraints = new LinkedHashMap<>();

	public MFAOverrideModel(EnvironmentalConditions environmentalConditions, ExpMeasuredFluxes measuredFluxes) {
		if (environmentalConditions != null)
			environmentalConditions.forEach((id, constraint) -> createdConstraints.put(id, new Pair<>(constraint, MFAConstraintSource.environmentalCondition)));
		if (measuredFluxes != null)
			measuredFluxes.forEach((id, value) -> createdConstraints.put(id, new Pair<>(new ReactionConstraint(value, value), MFAConstraintSource.measuredFlux)));
	}

	public Map<String, Pair<ReactionConstraint, MFAConstraintSource>> getCreatedConstraints() {
		return createdConstraints;
	}
}
