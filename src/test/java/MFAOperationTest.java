/*
 * Runs the MFA operation through CBFAExample.run on the example model and checks fluxes traced by
 * hand. JUnit builds a new instance per test, so each test starts with a fresh project and default
 * ports. Within a test, the port fields persist from run to run, and each step changes only what
 * it needs. run then returns the newest box of the named list.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.MFAApproaches.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.valvator.core.datatypes.project.Project;
import org.valvator.mfa.datatypes.ExpMeasuredFluxesDatatype;
import org.valvator.mfa.datatypes.FluxRatioConstraintsDatatype;
import org.valvator.mfa.datatypes.methodresults.MFANullSpaceResultBox;
import org.valvator.mfa.datatypes.methodresults.MFAResultBox;
import org.valvator.simulation.datatypes.EnvironmentalConditionsDataType;

import pt.uminho.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.uminho.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAConstraintSource;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.MFAApproaches;

import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.nullspace.MFANullSpaceSolution;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.variability.MFATightBoundsResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.properties.MFASystemType;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints.FluxRatioConstraintList;

public class MFAOperationTest {

	/**
	 * Each test gets its own empty element lists, which the expected running ids such as "FBA 5"
	 * rely on.
	 */
	private Project project = CBFAExample.project();

	// The ports of the next run.
	private ExpMeasuredFluxesDatatype measured;
	private FluxRatioConstraintsDatatype ratios;
	private MFASystemType systemType;
	private EnvironmentalConditionsDataType environment;
	private Map<String, Double> objective;
	/**
	 * Maximize by default; the linear programming test switches to minimizing for its last run.
	 */
	private boolean maximization = true;
	private Double percentage;
	private String percentageFlux;
	private String fitting;
	private Double alpha;
	/**
	 * Passed as both the alternative-fluxes flag and the sensitivity flag.
	 */
	private boolean flags;

	/** Runs the operation and returns the last box of the list. */
	private MFAResultBox run(MFAApproaches approach, String listName) {
		CBFAExample.run(project, measured, ratios, systemType, approach, environment, objective, maximization, percentage, percentageFlux, fitting, alpha, flags, flags);
		List<Object> list = project.getElementLists().get(listName);
		// Gives null when the list was never created. If a run stores nothing into an existing
		// list, the earlier last box comes back.
		return list == null ? null : (MFAResultBox) list.get(list.size() - 1);
	}

	private ExpMeasuredFluxesDatatype measured(Object... idsAndValues) {
		return new ExpMeasuredFluxesDatatype(CBFAExample.fluxes(idsAndValues), "m", project);
	}

	/** r1 = r2 */
	static FluxRatioConstraintsDatatype ratio(Project project) {
		FluxRatioConstraintList ratios = new FluxRatioConstraintList();
		// Coefficients 1 and -1 on r1 and r2; the tests' results show this holding r1 equal to r2.
		ratios.add(CBFAExample.fluxes("r1", 1, "r2", -1));
		return new FluxRatioConstraintsDatatype(ratios, "r1 = r2", project);
	}

	private static double flux(MFAResultBox box, String id) {
		// Throws if the result has no value for the id.
		return box.getSimulationResult().getFluxValues().get(id);
	}

	@Test
	public void linearProgramming() {
		String list = "CBFA FBA simulations";
		// Nothing else binds, so growth reaches the uptake cap of 10.
		assertEquals(10, flux(run(linearProgramming, list), "growth"), 1e-6);
		environment = new EnvironmentalConditionsDataType(new EnvironmentalConditions());
		environment.getEnvironmentalConditions().put("uptake", new ReactionConstraint(0, 5));
		MFAResultBox box = run(linearProgramming, list);
		// The environmental cap lowers uptake to 5, and growth follows it.
		assertEquals(5, flux(box, "growth"), 1e-6);
		assertEquals(MFAConstraintSource.environmentalCondition, box.getUsedConstraints().get("uptake").getB());
		measured = measured("excretion", 2);
		// With uptake 5 and excretion fixed at 2, the balance leaves growth at 5 - 2 = 3.
		assertEquals(3, flux(run(linearProgramming, list), "growth"), 1e-6);
		environment = null;
		measured = null;
		objective = Map.of("excretion", 1.0);
		// Switching the objective to excretion sends the whole uptake of 10 there.
		assertEquals(10, flux(run(linearProgramming, list), "excretion"), 1e-6);
		objective = null;
		maximization = false;
		box = run(linearProgramming, list);
		assertEquals("FBA 5", box.getName());
		// This is the fifth run into the list, and minimizing growth drives it to its lower bound
		// of 0.
		assertEquals(0, flux(box, "growth"), 1e-6);
	}

	@Test
	public void parsimoniousTakesTheShortestRouteThatTheRatiosAllow() {
		// Growth through r2 directly uses the fewest flux units, so the longer route through r1
		// and r3 stays at 0.
		assertEquals(0, flux(run(parsimonious, "CBFA pFBA simulations"), "r1"), 1e-6);
		ratios = ratio(project);
		MFAResultBox box = run(parsimonious, "CBFA pFBA simulations");
		assertEquals("pFBA 2", box.getName());
		assertEquals(5, flux(box, "r1"), 1e-6);
		// The ratio forces r1 = r2, and uptake 10 = r1 + r2 gives 5 each. B then balances with r3
		// = 5 and excretion 0.
		assertEquals(5, flux(box, "r3"), 1e-6);
	}

	@Test
	public void tightBoundsAndFva() {
		MFATightBoundsResult bounds = (MFATightBoundsResult) run(tightBounds, "CBFA Tight Bounds simulations").getSimulationResult();
		// With no objective floor, growth can drop to 0 while excretion takes everything.
		assertEquals(0, bounds.getMinimumFluxes().get("growth"), 1e-6);
		assertEquals(10, bounds.getMaximumFluxes().get("excretion"), 1e-6);
		percentage = 90.0;
		MFATightBoundsResult variability = (MFATightBoundsResult) run(fva, "CBFA FVA simulations").getSimulationResult();
		assertEquals(10, variability.getFluxValues().get("growth"), 1e-6);
		// At 90 percent of the optimum of 10, growth is kept at or above 9.
		assertEquals(9, variability.getMinimumFluxes().get("growth"), 1e-6);
		// That leaves at most 10 - 9 = 1 of uptake for excretion.
		assertEquals(1, variability.getMaximumFluxes().get("excretion"), 1e-6);
		percentage = 50.0;
		percentageFlux = "excretion";
		variability = (MFATightBoundsResult) run(fva, "CBFA FVA simulations").getSimulationResult();
		// Here the floor is 50 percent of excretion's own maximum of 10, so excretion is at least
		// 5 and growth at most 5.
		assertEquals(5, variability.getMinimumFluxes().get("excretion"), 1e-6);
		assertEquals(5, variability.getMaximumFluxes().get("growth"), 1e-6);
	}

	@Test
	public void quadraticProgrammingFitsTheMeasuredFluxes() {
		measured = measured("uptake", 10, "growth", 7, "excretion", 2);
		MFAResultBox box = run(quadraticProgramming, "CBFA QP simulations");
		assertEquals(29 / 3.0, flux(box, "uptake"), 1e-5);
		// The measurements break uptake = growth + excretion by 10 - 7 - 2 = 1. The fit spreads
		// that equally, so uptake = 10 - 1/3 = 29/3, growth = 7 + 1/3 = 22/3 and excretion = 7/3.
		assertEquals(22 / 3.0, flux(box, "growth"), 1e-5);
		assertTrue(box.getUsedConstraints().isEmpty());
	}

	@Test
	public void classicAlgebraSolvesDeterminedAndOverdeterminedSystems() {
		String list = "CBFA Algebra simulations";
		measured = measured("uptake", 10, "r2", 5, "excretion", 2);
		systemType = MFASystemType.determined;
		MFAResultBox box = run(classicAlgebra, list);
		// Same trace as the stoichiometry example: r1 = 5, r3 = 3 and growth = 5 + 3 = 8.
		assertEquals(8, flux(box, "growth"), 1e-9);
		// Adding growth 7 makes the measurements inconsistent, so the system becomes
		// overdetermined.
		measured.getMeasuredFluxes().put("growth", 7.0);
		systemType = MFASystemType.overdetermined;
		box = run(classicAlgebra, list);
		assertEquals("MFA algebraLSQ", box.getSimulationResult().getMethod());
		// The least-squares fit gives uptake 29/3 and leaves r2 at 5, since r2 takes no part in
		// the broken balance. r1 is then 29/3 - 5 = 14/3.
		assertEquals(14 / 3.0, flux(box, "r1"), 1e-9);
		fitting = "mfaAlgebraWLSQfitting";
		alpha = 10.0;
		box = run(classicAlgebra, list);
		// This is the third run into the algebra list.
		assertEquals("Classic Algebra 3", box.getName());
		assertEquals(10 - 1 / 33.0, flux(box, "uptake"), 1e-9);
	}

	@Test
	public void nullSpaceCalculatesWhatTheMeasurementsDetermine() {
		String list = "CBFA Nullspace simulations";
		measured = measured("uptake", 10, "growth", 7);
		MFANullSpaceSolution solution = ((MFANullSpaceResultBox) run(nullSpace, list)).getNullSpaceSolution();
		// Excretion is 10 - 7 = 3, the only other flux that the uptake balance fixes.
		assertEquals(3, solution.getCalculatedFluxes().get("excretion"), 1e-9);
		// Sensitivities stay null until the flags ask for them.
		assertNull(solution.getSensitivities());
		flags = true;
		solution = ((MFANullSpaceResultBox) run(nullSpace, list)).getNullSpaceSolution();
		assertEquals(3, solution.getAlternativeFluxes().size());
		// Excretion = uptake - growth, so one more unit of growth costs one unit of excretion.
		assertEquals(-1, solution.getSensitivities().get("excretion").get("growth"), 1e-9);
		ratios = ratio(project);
		MFANullSpaceResultBox box = (MFANullSpaceResultBox) run(nullSpace, list);
		// With r1 = r2 and uptake 10, r2 is 5. Growth 7 = r2 + r3 then gives r3 = 2.
		assertEquals(2, box.getNullSpaceSolution().getCalculatedFluxes().get("r3"), 1e-9);
		assertEquals(MFAConstraintSource.measuredFlux, box.getUsedConstraints().get("growth").getB());
	}

	@Test
	public void aRunThatCannotBeDoneWarnsAndStoresNothing() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream standardError = System.err;
		// Collects warnings in memory with auto-flush so the counts below see every message.
		System.setErr(new PrintStream(err, true));
		// No approach at all, so this run should fail.
		run(null, "");
		measured = measured("uptake", 10, "growth", 7, "excretion", 2);
		// Linear programming with the inconsistent measured set, which the test expects to be
		// infeasible.
		run(linearProgramming, "");
		systemType = MFASystemType.overdetermined;
		fitting = "weighted";
		// Weighted fitting asked for while alpha is still null; the test expects the warning to
		// mention alpha.
		run(classicAlgebra, "");
		System.setErr(standardError);
		// Splitting on the message yields one more piece than its occurrences, so this checks
		// exactly three warnings.
		assertEquals(3, err.toString().split("It was not possible to perform MFA").length - 1);
		assertTrue(err.toString().contains("INFEASIBLE"));
		assertTrue(err.toString().contains("alpha"));
		// None of the three failed runs created a list.
		assertTrue(project.getElementLists().isEmpty());
	}
}
