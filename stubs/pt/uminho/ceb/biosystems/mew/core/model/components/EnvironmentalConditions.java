// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.model.components;

import java.util.LinkedHashMap;

/**
 * Bounds by reaction id that replace the model's own.
 */
public class EnvironmentalConditions extends LinkedHashMap<String, ReactionConstraint> {
}
