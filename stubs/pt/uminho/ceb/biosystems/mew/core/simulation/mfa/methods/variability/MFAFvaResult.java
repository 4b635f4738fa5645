// A small replacement for the mew library's class, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.variability;

import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;

/**
 * The minimum and maximum of every flux, with the optimal distribution as its flux values.
 */
public class MFAFvaResult extends MFATightBoundsResult {

	public MFAFvaResult(ISteadyStateModel model, String method, FluxValueMap fluxValues, FluxValueMap minimumFluxes, FluxValueMap maximumFluxes) {
		super(model, method, fluxValues, minimumFluxes, maximumFluxes);
	}
}
