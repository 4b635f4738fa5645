/*
 * Wraps a set of environmental conditions, one bound per reaction. The tests cap uptake at [0, 5]
 * through it, which lowers the optimal growth from 10 to 5.
 */
package org.valvator.simulation.datatypes;

import pt.uminho.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;

public class EnvironmentalConditionsDataType {

	protected EnvironmentalConditions environmentalConditions;

	public EnvironmentalConditionsDataType(EnvironmentalConditions environmentalConditions) {
		this.environmentalConditions = environmentalConditions;
	}

	public EnvironmentalConditions getEnvironmentalConditions() {
		return environmentalConditions;
	}
}
