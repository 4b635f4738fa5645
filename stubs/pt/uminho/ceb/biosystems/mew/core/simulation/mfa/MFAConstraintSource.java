// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa;

public enum MFAConstraintSource {
	measuredFlux, environmentalCondition
}
