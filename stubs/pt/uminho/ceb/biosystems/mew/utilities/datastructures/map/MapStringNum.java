// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.utilities.datastructures.map;

import java.util.LinkedHashMap;

public class MapStringNum extends LinkedHashMap<String, Double> {
}
