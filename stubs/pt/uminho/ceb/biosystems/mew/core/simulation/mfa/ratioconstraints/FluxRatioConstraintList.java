// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints;

import java.util.ArrayList;

import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.MapStringNum;

/**
 * Each element holds the coefficients by reaction id of one constraint sum(coefficient x flux) = 0:
 * vA/vB = 2 is {A: 1, B: -2}.
 */
public class FluxRatioConstraintList extends ArrayList<MapStringNum> {
}
