package org.valvator.core.datatypes.project;

public class InvalidElementListException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidElementListException(String message) {
		super(message);
	}
}
