// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.properties;

public enum MFASystemType {
	determined, overdetermined, underdetermined
}
