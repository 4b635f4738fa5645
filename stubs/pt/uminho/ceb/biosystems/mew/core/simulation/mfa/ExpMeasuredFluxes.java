// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa;

import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.MapStringNum;

public class ExpMeasuredFluxes extends MapStringNum {
}
