// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.components;

import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.MapStringNum;

public class FluxValueMap extends MapStringNum {
}
