// A small stand-in for the AIBench host, written from this project's callers.
package es.uvigo.ei.aibench.core.operation.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Operation {
	String name();
	String description() default "";
	boolean enabled() default true;
}
