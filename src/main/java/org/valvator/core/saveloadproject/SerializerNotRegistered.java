/*
 * Checked exception that deserializeAndBuild declares; it carries no message.
 */
package org.valvator.core.saveloadproject;

public class SerializerNotRegistered extends Exception {
}
