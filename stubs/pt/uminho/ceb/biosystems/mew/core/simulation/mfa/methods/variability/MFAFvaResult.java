// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.variability;

import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;

/**
 * Its flux values are the optimal distribution.
 */
public class MFAFvaResult extends MFATightBoundsResult {

	public MFAFvaResult(ISteadyStateModel model, String method, FluxValueMap fluxValues, FluxValueMap minimumFluxes, FluxValueMap maximumFluxes) {
		super(model, method, fluxValues, minimumFluxes, maximumFluxes);
	}
}
