package org.valvator.core.utils;

public class InvalidFormulationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidFormulationException(String message) {
		super(message);
	}
}
