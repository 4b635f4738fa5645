/*
 * Checked exception raised when a result would go into an element list that holds another class.
 */
package org.valvator.core.datatypes.project;

public class InvalidElementListException extends Exception {

	public InvalidElementListException(String message) {
		super(message);
	}
}
