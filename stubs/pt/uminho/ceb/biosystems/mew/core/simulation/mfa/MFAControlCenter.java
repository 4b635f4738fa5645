// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pt.uminho.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.ISteadyStateSimulationMethod;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.formulations.exceptions.MandatoryPropertyException;
import pt.uminho.ceb.biosystems.mew.core.simulation.formulations.exceptions.UnregistaredMethodException;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.MFAApproaches;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.MFAWithSolvers;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.algebra.MFAClassicAlgebra;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.linearprogramming.MFAParsimonious;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.nullspace.MFANullSpace;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.properties.MFASystemType;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints.FluxRatioConstraintList;
import pt.uminho.ceb.biosystems.mew.solvers.SolverType;

/**
 * Keeps the inputs of one flux analysis and makes and runs the method of its approach.
 */
public class MFAControlCenter {

	protected EnvironmentalConditions environmentalConditions;
	protected GeneticConditions geneticConditions;
	protected ISteadyStateModel model;
	protected ExpMeasuredFluxes measuredFluxes;
	protected FluxRatioConstraintList fluxRatioConstraints;
	protected MFAApproaches approach;
	protected MFASystemType systemType;
	protected SolverType solver;
	protected Map<String, Double> fbaObj;
	protected boolean maximization;
	protected Double minimumPercentage;
	protected String minimumPercentageFlux;
	protected String fitting;
	protected Double alpha;
	protected Boolean computeSensitivity;
	protected Boolean alternativeFluxesSolution;
	protected ISteadyStateSimulationMethod simulatedMethod;

	public MFAControlCenter(EnvironmentalConditions environmentalConditions, GeneticConditions geneticConditions, ISteadyStateModel model, ExpMeasuredFluxes measuredFluxes,
			FluxRatioConstraintList fluxRatioConstraints, MFAApproaches approach, MFASystemType systemType) {
		this.environmentalConditions = environmentalConditions;
		this.geneticConditions = geneticConditions;
		this.model = model;
		this.measuredFluxes = measuredFluxes;
		this.fluxRatioConstraints = fluxRatioConstraints;
		this.approach = approach;
		this.systemType = systemType;
	}

	/**
	 * Makes the method of the current approach; the approaches that fit measured fluxes need them.
	 */
	public ISteadyStateSimulationMethod getMethodToBeUsed() throws UnregistaredMethodException, MandatoryPropertyException {
		switch (approach) {
		case linearProgramming:
		case tightBounds:
		case fva:
			return new MFAWithSolvers(this, approach);
		case parsimonious:
			return new MFAParsimonious(this);
		default:
		}
		if (measuredFluxes == null)
			throw new MandatoryPropertyException("The approach " + approach + " needs measured fluxes");
		switch (approach) {
		case quadraticProgramming:
			return new MFAWithSolvers(this, approach);
		case nullSpace:
			return new MFANullSpace(this);
		case algebraWLSQ:
			if (alpha == null)
				throw new MandatoryPropertyException("Weighted least squares needs alpha");
		case algebraDetermined:
		case algebraLSQ:
			return new MFAClassicAlgebra(this);
		default:
			throw new UnregistaredMethodException("No method is registered for " + approach);
		}
	}

	public SteadyStateSimulationResult simulate() throws UnregistaredMethodException, MandatoryPropertyException {
		ISteadyStateSimulationMethod method = getMethodToBeUsed();
		SteadyStateSimulationResult result = method.simulate();
		simulatedMethod = method;
		return result;
	}

	/**
	 * The balance row of each metabolite, then one row per flux ratio constraint, over the model's
	 * reactions.
	 */
	public double[][] getSystemMatrix() {
		List<double[]> rows = new ArrayList<>(Arrays.asList(model.getStoichiometricMatrix()));
		List<String> reactions = Arrays.asList(model.getReactionIds());
		if (fluxRatioConstraints != null)
			for (Map<String, Double> ratio : fluxRatioConstraints) {
				double[] row = new double[reactions.size()];
				ratio.forEach((id, coefficient) -> row[reactions.indexOf(id)] = coefficient);
				rows.add(row);
			}
		return rows.toArray(new double[0][]);
	}

	public ISteadyStateSimulationMethod getSimulatedMethod() {
		return simulatedMethod;
	}

	public EnvironmentalConditions getEnvironmentalConditions() {
		return environmentalConditions;
	}

	public ISteadyStateModel getModel() {
		return model;
	}

	public ExpMeasuredFluxes getMeasuredFluxes() {
		return measuredFluxes;
	}

	public MFAApproaches getApproach() {
		return approach;
	}

	public void setApproach(MFAApproaches approach) {
		this.approach = approach;
	}

	/**
	 * This stub only stores the solver: the solver-based methods here always build and solve an
	 * ojAlgo model, whereas the library's control center hands the chosen solver type to the
	 * solver it builds.
	 */
	public void setSolver(SolverType solver) {
		this.solver = solver;
	}

	public Map<String, Double> getFBAObj() {
		return fbaObj;
	}

	public void setFBAObj(Map<String, Double> fbaObj) {
		this.fbaObj = fbaObj;
	}

	public boolean isMaximization() {
		return maximization;
	}

	public void setMaximization(boolean maximization) {
		this.maximization = maximization;
	}

	public Double getMinimumPercentage() {
		return minimumPercentage;
	}

	public void setMinimumPercentage(Double minimumPercentage) {
		this.minimumPercentage = minimumPercentage;
	}

	public String getMinimumPercentageFlux() {
		return minimumPercentageFlux;
	}

	public void setMinimumPercentageFlux(String minimumPercentageFlux) {
		this.minimumPercentageFlux = minimumPercentageFlux;
	}

	public void setFitting(String fitting) {
		this.fitting = fitting;
	}

	public Double getAlpha() {
		return alpha;
	}

	public void setAlpha(Double alpha) {
		this.alpha = alpha;
	}

	public boolean isComputeSensitivity() {
		return Boolean.TRUE.equals(computeSensitivity);
	}

	public void setComputeSensitivity(Boolean computeSensitivity) {
		this.computeSensitivity = computeSensitivity;
	}

	public boolean isAlternativeFluxesSolution() {
		return Boolean.TRUE.equals(alternativeFluxesSolution);
	}

	public void setAlternativeFluxesSolutionn(Boolean alternativeFluxesSolution) {
		this.alternativeFluxesSolution = alternativeFluxesSolution;
	}
}
