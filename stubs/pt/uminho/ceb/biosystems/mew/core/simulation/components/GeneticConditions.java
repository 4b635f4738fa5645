// A small replacement, written from this project's callers.
// Empty: nothing in this program sets genetic conditions.
package pt.uminho.ceb.biosystems.mew.core.simulation.components;

import java.io.Serializable;

public class GeneticConditions implements Serializable {
}
