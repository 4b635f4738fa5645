// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.model.components;

import java.io.Serializable;

public class ReactionConstraint implements Serializable {

	protected double lowerLimit;
	protected double upperLimit;

	public ReactionConstraint(double lowerLimit, double upperLimit) {
		this.lowerLimit = lowerLimit;
		this.upperLimit = upperLimit;
	}

	public double getLowerLimit() {
		return lowerLimit;
	}

	public double getUpperLimit() {
		return upperLimit;
	}

	public String toString() {
		return "[" + lowerLimit + ", " + upperLimit + "]";
	}
}
