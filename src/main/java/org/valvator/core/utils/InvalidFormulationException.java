/*
 * Checked exception with no message or fields of its own.
 */
package org.valvator.core.utils;

public class InvalidFormulationException extends Exception {
}
