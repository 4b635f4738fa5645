// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.nullspace;

import java.util.Map;

import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.MapStringNum;

/**
 * The calculable fluxes; when asked for, the particular solution's values of the others and the
 * sensitivity of each calculable flux to each measured one.
 */
public class MFANullSpaceSolution {

	protected FluxValueMap calculatedFluxes;
	protected FluxValueMap alternativeFluxes;
	protected Map<String, MapStringNum> sensitivities;

	public MFANullSpaceSolution(FluxValueMap calculatedFluxes, FluxValueMap alternativeFluxes, Map<String, MapStringNum> sensitivities) {
		this.calculatedFluxes = calculatedFluxes;
		this.alternativeFluxes = alternativeFluxes;
		this.sensitivities = sensitivities;
	}

	public FluxValueMap getCalculatedFluxes() {
		return calculatedFluxes;
	}

	public FluxValueMap getAlternativeFluxes() {
		return alternativeFluxes;
	}

	public Map<String, MapStringNum> getSensitivities() {
		return sensitivities;
	}

	public String toString() {
		return "calculated " + calculatedFluxes + " alternative " + alternativeFluxes + " sensitivities " + sensitivities;
	}
}
