// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.formulations.exceptions;

public class MandatoryPropertyException extends Exception {

	public MandatoryPropertyException(String message) {
		super(message);
	}
}
