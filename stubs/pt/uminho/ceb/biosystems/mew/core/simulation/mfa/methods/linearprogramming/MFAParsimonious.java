// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.linearprogramming;

import java.util.Map;

import org.ojalgo.optimisation.Expression;
import org.ojalgo.optimisation.ExpressionsBasedModel;
import org.ojalgo.optimisation.Variable;

import pt.uminho.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAControlCenter;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.MFAApproaches;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.MFAWithSolvers;

/**
 * Solves the linear program first, then holds its objective at the optimum and minimises the sum of
 * the absolute fluxes.
 */
public class MFAParsimonious extends MFAWithSolvers {

	public MFAParsimonious(MFAControlCenter center) {
		super(center, MFAApproaches.parsimonious);
	}

	/**
	 * The linear program solved first, whose model override this method shares.
	 */
	public MFAWithSolvers getInternalProblem() {
		return new MFAWithSolvers(center, MFAApproaches.linearProgramming);
	}

	public SteadyStateSimulationResult simulate() {
		ExpressionsBasedModel problem = createProblem();
		Map<String, Double> objective = getObjective();
		Expression held = problem.addExpression().level(optimise(problem, objective, center.isMaximization()).getValue());
		objective.forEach((id, coefficient) -> held.set(reactions.indexOf(id), coefficient));
		for (int j = 0; j < reactions.size(); j++) {
			Variable absolute = problem.addVariable().lower(0).weight(1);
			problem.addExpression().lower(0).set(absolute, 1).set(j, -1);
			problem.addExpression().lower(0).set(absolute, 1).set(j, 1);
		}
		return new SteadyStateSimulationResult(center.getModel(), null, approach.getPropertyDescriptor(), getFluxValues(solve(problem, false)));
	}
}
