// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.solvers;

public enum SolverType {
	OJALGO
}
