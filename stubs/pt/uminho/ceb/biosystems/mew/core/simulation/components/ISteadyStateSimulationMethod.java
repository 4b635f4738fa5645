// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.components;

public interface ISteadyStateSimulationMethod {

	SteadyStateSimulationResult simulate();
}
