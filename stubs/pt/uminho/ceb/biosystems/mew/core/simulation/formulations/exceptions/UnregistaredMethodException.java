// A small replacement for the mew library's class, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.formulations.exceptions;

public class UnregistaredMethodException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnregistaredMethodException(String message) {
		super(message);
	}
}
