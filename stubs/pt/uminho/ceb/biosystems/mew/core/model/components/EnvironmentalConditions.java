// A small replacement for the mew library's class, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.model.components;

import java.util.LinkedHashMap;

/**
 * Bounds by reaction id that replace the model's own.
 */
public class EnvironmentalConditions extends LinkedHashMap<String, ReactionConstraint> {

	private static final long serialVersionUID = 1L;
}
