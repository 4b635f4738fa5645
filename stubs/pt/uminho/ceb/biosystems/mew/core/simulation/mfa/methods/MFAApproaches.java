// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods;

public enum MFAApproaches {
	linearProgramming, parsimonious, tightBounds, fva, quadraticProgramming, classicAlgebra, algebraDetermined, algebraLSQ, algebraWLSQ, nullSpace;

	public String getPropertyDescriptor() {
		return "MFA " + name();
	}
}
