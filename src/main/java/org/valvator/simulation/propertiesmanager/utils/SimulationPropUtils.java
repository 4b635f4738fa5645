package org.valvator.simulation.propertiesmanager.utils;

import pt.uminho.ceb.biosystems.mew.solvers.SolverType;

public class SimulationPropUtils {

	/**
	 * The solver for problems of the given formulation class: this build has ojAlgo only.
	 */
	public static SolverType getSolverFromFormulationClass(Class<?> formulationClass) {
		return SolverType.OJALGO;
	}
}
