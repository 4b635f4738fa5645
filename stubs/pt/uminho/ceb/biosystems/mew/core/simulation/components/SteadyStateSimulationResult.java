// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.components;

import java.util.Map;

import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.MapStringNum;

/**
 * The library's result also carries environmental conditions, objective value and solver status;
 * this stub keeps only the model, genetic conditions, method name, fluxes and complementary maps.
 */
public class SteadyStateSimulationResult {

	protected ISteadyStateModel model;
	protected GeneticConditions geneticConditions;
	protected String method;
	protected FluxValueMap fluxValues;
	protected Map<String, MapStringNum> complementaryInfoReactions;
	protected Map<String, MapStringNum> complementaryInfoMetabolites;

	public SteadyStateSimulationResult(ISteadyStateModel model, GeneticConditions geneticConditions, String method, FluxValueMap fluxValues) {
		this.model = model;
		this.geneticConditions = geneticConditions;
		this.method = method;
		this.fluxValues = fluxValues;
	}

	public ISteadyStateModel getModel() {
		return model;
	}

	public GeneticConditions getGeneticConditions() {
		return geneticConditions;
	}

	public String getMethod() {
		return method;
	}

	public FluxValueMap getFluxValues() {
		return fluxValues;
	}

	public Map<String, MapStringNum> getComplementaryInfoReactions() {
		return complementaryInfoReactions;
	}

	public void setComplementaryInfoReactions(Map<String, MapStringNum> complementaryInfoReactions) {
		this.complementaryInfoReactions = complementaryInfoReactions;
	}

	public Map<String, MapStringNum> getComplementaryInfoMetabolites() {
		return complementaryInfoMetabolites;
	}

	public void setComplementaryInfoMetabolites(Map<String, MapStringNum> complementaryInfoMetabolites) {
		this.complementaryInfoMetabolites = complementaryInfoMetabolites;
	}

	public String toString() {
		return method + " " + fluxValues;
	}
}
