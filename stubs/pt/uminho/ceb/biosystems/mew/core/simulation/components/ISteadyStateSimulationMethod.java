// A small replacement for the mew library's class, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.components;

public interface ISteadyStateSimulationMethod {

	SteadyStateSimulationResult simulate();
}
