// A small replacement for the mew library's class, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa;

import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.MapStringNum;

/**
 * Measured flux values by reaction id.
 */
public class ExpMeasuredFluxes extends MapStringNum {

	private static final long serialVersionUID = 1L;
}
