// A small stand-in for the AIBench host, written from this project's callers.
package es.uvigo.ei.aibench.core.operation.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a setter that the host calls with the port's value, in ascending order.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Port {
	String name();
	Direction direction();
	int order();
}
