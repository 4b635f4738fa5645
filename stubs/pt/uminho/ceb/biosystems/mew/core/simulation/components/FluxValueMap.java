// A small replacement for the mew library's class, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.components;

import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.MapStringNum;

/**
 * Flux values by reaction id.
 */
public class FluxValueMap extends MapStringNum {

	private static final long serialVersionUID = 1L;
}
