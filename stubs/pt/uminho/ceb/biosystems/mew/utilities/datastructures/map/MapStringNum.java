// A small replacement for the mew library's class, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.utilities.datastructures.map;

import java.util.LinkedHashMap;

/**
 * Values by id, in insertion order.
 */
public class MapStringNum extends LinkedHashMap<String, Double> {

	private static final long serialVersionUID = 1L;
}
