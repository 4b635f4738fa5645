// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.algebra;

import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;

public class MFAClassicAlgebraResult extends SteadyStateSimulationResult {

	public MFAClassicAlgebraResult(ISteadyStateModel model, String method, FluxValueMap fluxValues) {
		super(model, null, method, fluxValues);
	}
}
