// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.variability;

import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;

/**
 * The minimum and maximum of every flux.
 */
public class MFATightBoundsResult extends SteadyStateSimulationResult {

	protected FluxValueMap minimumFluxes;
	protected FluxValueMap maximumFluxes;

	public MFATightBoundsResult(ISteadyStateModel model, String method, FluxValueMap fluxValues, FluxValueMap minimumFluxes, FluxValueMap maximumFluxes) {
		super(model, null, method, fluxValues);
		this.minimumFluxes = minimumFluxes;
		this.maximumFluxes = maximumFluxes;
	}

	public FluxValueMap getMinimumFluxes() {
		return minimumFluxes;
	}

	public FluxValueMap getMaximumFluxes() {
		return maximumFluxes;
	}

	public String toString() {
		return super.toString() + " minimum " + minimumFluxes + " maximum " + maximumFluxes;
	}
}
