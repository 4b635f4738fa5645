// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.formulations.exceptions;

public class UnregistaredMethodException extends Exception {

	public UnregistaredMethodException(String message) {
		super(message);
	}
}
