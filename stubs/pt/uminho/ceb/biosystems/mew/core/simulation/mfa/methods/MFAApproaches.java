// A small replacement for the mew library's class, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods;

public enum MFAApproaches {
	linearProgramming, parsimonious, tightBounds, fva, quadraticProgramming, classicAlgebra, algebraDetermined, algebraLSQ, algebraWLSQ, nullSpace;

	/**
	 * The label of the results of this approach.
	 */
	public String getPropertyDescriptor() {
		return "MFA " + name();
	}
}
