// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.ojalgo.optimisation.Expression;
import org.ojalgo.optimisation.ExpressionsBasedModel;
import org.ojalgo.optimisation.Optimisation;

import pt.uminho.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.ISteadyStateSimulationMethod;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAConstraintSource;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAControlCenter;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAOverrideModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.variability.MFAFvaResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.variability.MFATightBoundsResult;
import pt.uminho.ceb.biosystems.mew.utilities.datastructures.pair.Pair;

/**
 * The approaches solved as one ojAlgo model: a variable per reaction, one balance row per
 * metabolite and one row per flux ratio constraint, all equal to 0.
 */
public class MFAWithSolvers implements ISteadyStateSimulationMethod {

	protected MFAControlCenter center;
	protected MFAApproaches approach;
	protected List<String> reactions;

	public MFAWithSolvers(MFAControlCenter center, MFAApproaches approach) {
		this.center = center;
		this.approach = approach;
		this.reactions = Arrays.asList(center.getModel().getReactionIds());
	}

	public Class<?> getProblemClass() {
		return ExpressionsBasedModel.class;
	}

	/**
	 * Quadratic programming fits the measured fluxes instead of fixing them.
	 */
	public MFAOverrideModel createModelOverride() {
		return new MFAOverrideModel(center.getEnvironmentalConditions(), approach == MFAApproaches.quadraticProgramming ? null : center.getMeasuredFluxes());
	}

	public SteadyStateSimulationResult simulate() {
		ExpressionsBasedModel problem = createProblem();
		String method = approach.getPropertyDescriptor();
		switch (approach) {
		case tightBounds:
			return variability(problem, method, null);
		case fva:
			Map<String, Double> objective = center.getMinimumPercentageFlux() == null ? getObjective() : Map.of(center.getMinimumPercentageFlux(), 1.0);
			Optimisation.Result optimum = optimise(problem, objective, center.isMaximization());
			if (center.getMinimumPercentage() != null) {
				Expression row = problem.addExpression();
				objective.forEach((id, coefficient) -> row.set(reactions.indexOf(id), coefficient));
				double tolerance = Math.abs(optimum.getValue()) * (100 - center.getMinimumPercentage()) / 100;
				if (center.isMaximization())
					row.lower(optimum.getValue() - tolerance);
				else
					row.upper(optimum.getValue() + tolerance);
			}
			return variability(problem, method, getFluxValues(optimum));
		case quadraticProgramming:
			Expression squares = problem.addExpression().weight(1);
			center.getMeasuredFluxes().forEach((id, value) -> {
				int j = reactions.indexOf(id);
				squares.set(j, j, 1);
				squares.set(j, -2 * value);
			});
			return new SteadyStateSimulationResult(center.getModel(), null, method, getFluxValues(solve(problem, false)));
		default:
			return new SteadyStateSimulationResult(center.getModel(), null, method, getFluxValues(optimise(problem, getObjective(), center.isMaximization())));
		}
	}

	protected ExpressionsBasedModel createProblem() {
		ExpressionsBasedModel problem = new ExpressionsBasedModel();
		Map<String, Pair<ReactionConstraint, MFAConstraintSource>> override = createModelOverride().getCreatedConstraints();
		for (int j = 0; j < reactions.size(); j++) {
			Pair<ReactionConstraint, MFAConstraintSource> replaced = override.get(reactions.get(j));
			ReactionConstraint bounds = replaced == null ? center.getModel().getReactionConstraint(j) : replaced.getA();
			problem.addVariable(reactions.get(j)).lower(bounds.getLowerLimit()).upper(bounds.getUpperLimit());
		}
		for (double[] row : center.getSystemMatrix()) {
			Expression balance = problem.addExpression().level(0);
			for (int j = 0; j < row.length; j++)
				if (row[j] != 0)
					balance.set(j, row[j]);
		}
		return problem;
	}

	/**
	 * The objective set on the control center, else the model's biomass flux.
	 */
	protected Map<String, Double> getObjective() {
		return center.getFBAObj() == null ? Map.of(center.getModel().getBiomassFlux(), 1.0) : center.getFBAObj();
	}

	/**
	 * Optimises a copy of the problem.
	 */
	protected Optimisation.Result optimise(ExpressionsBasedModel problem, Map<String, Double> objective, boolean maximise) {
		ExpressionsBasedModel copy = problem.copy();
		Expression expression = copy.addExpression().weight(1);
		objective.forEach((id, coefficient) -> expression.set(reactions.indexOf(id), coefficient));
		return solve(copy, maximise);
	}

	protected Optimisation.Result solve(ExpressionsBasedModel problem, boolean maximise) {
		Optimisation.Result result = maximise ? problem.maximise() : problem.minimise();
		if (!result.getState().isOptimal())
			throw new IllegalStateException("The problem is " + result.getState());
		return result;
	}

	protected FluxValueMap getFluxValues(Optimisation.Result result) {
		FluxValueMap values = new FluxValueMap();
		for (int j = 0; j < reactions.size(); j++)
			values.put(reactions.get(j), result.doubleValue(j));
		return values;
	}

	/**
	 * An FVA result when the optimal distribution is given.
	 */
	protected MFATightBoundsResult variability(ExpressionsBasedModel problem, String method, FluxValueMap fluxValues) {
		FluxValueMap minimum = new FluxValueMap();
		FluxValueMap maximum = new FluxValueMap();
		for (String id : reactions) {
			minimum.put(id, optimise(problem, Map.of(id, 1.0), false).getValue());
			maximum.put(id, optimise(problem, Map.of(id, 1.0), true).getValue());
		}
		return fluxValues == null ? new MFATightBoundsResult(center.getModel(), method, null, minimum, maximum) : new MFAFvaResult(center.getModel(), method, fluxValues, minimum, maximum);
	}
}
