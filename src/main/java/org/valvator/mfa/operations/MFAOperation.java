/*
 * Collects flux-analysis inputs through annotated AIBench ports, runs the chosen MFA approach on
 * the project's steady-state model, and stores the outcome in the project as a result box. Setting
 * the last port, computeSensitivity, starts runMFA, so all other inputs must already be assigned
 * by then. runMFA builds one MFAControlCenter from the unwrapped inputs. It then sends classic
 * algebra and null space to their own routines and every other approach through mfaWithSolvers,
 * which picks a solver and dispatches again. Each routine configures the control center,
 * simulates, wraps the result in a box named by getResultBoxId, and registers it with
 * GenericOperation.addSimulationResult.
 */
package org.valvator.mfa.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;
import es.uvigo.ei.aibench.workbench.Workbench;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.valvator.core.datatypes.project.InvalidElementListException;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.operations.GenericOperation;
import org.valvator.core.utils.InvalidFormulationException;
import org.valvator.mfa.datatypes.ExpMeasuredFluxesDatatype;
import org.valvator.mfa.datatypes.FluxRatioConstraintsDatatype;
import org.valvator.mfa.datatypes.methodresults.MFAClassicAlgebraResultBox;
import org.valvator.mfa.datatypes.methodresults.MFALPResultBox;
import org.valvator.mfa.datatypes.methodresults.MFANullSpaceResultBox;
import org.valvator.mfa.datatypes.methodresults.MFAParsimoniousResultBox;
import org.valvator.mfa.datatypes.methodresults.MFAQPResultBox;
import org.valvator.mfa.datatypes.methodresults.MFAResultBox;
import org.valvator.mfa.datatypes.methodresults.multipledistributions.MFAFvaResultBox;
import org.valvator.mfa.datatypes.methodresults.multipledistributions.MFATightBoundsResultBox;
import org.valvator.simulation.datatypes.EnvironmentalConditionsDataType;
import org.valvator.simulation.propertiesmanager.utils.SimulationPropUtils;

import pt.uminho.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.uminho.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.ISteadyStateSimulationMethod;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.formulations.exceptions.MandatoryPropertyException;
import pt.uminho.ceb.biosystems.mew.core.simulation.formulations.exceptions.PropertyCastException;
import pt.uminho.ceb.biosystems.mew.core.simulation.formulations.exceptions.UnregistaredMethodException;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ExpMeasuredFluxes;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAConstraintSource;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAControlCenter;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAOverrideModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.MFAApproaches;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.MFAWithSolvers;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.linearprogramming.MFAParsimonious;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.nullspace.MFANullSpace;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.nullspace.MFANullSpaceSolution;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.variability.MFAFvaResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.variability.MFATightBoundsResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.properties.MFASystemType;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints.FluxRatioConstraintList;
import pt.uminho.ceb.biosystems.mew.utilities.datastructures.pair.Pair;

@Operation(name="CBFA Simulation",description="Flux Analysis",enabled=false )
public class MFAOperation {
	
	/**
	 * Source of the model to simulate and destination of every result box; must be set before
	 * runMFA, since it is dereferenced outside the try block.
	 */
	protected Project project;
	
	/**
	 * Wrapper that may be null; runMFA then hands null conditions to the control center instead of
	 * unwrapping.
	 */
	protected EnvironmentalConditionsDataType environmentalConditions;  
	
	/**
	 * Passed unchanged to the control center and to every result box constructor.
	 */
	protected GeneticConditions geneticConditions;  
	
	/**
	 * Optional; unwrapped to ExpMeasuredFluxes in runMFA, or null when absent, and that same value
	 * is stored in the result box.
	 */
	protected ExpMeasuredFluxesDatatype measuredFluxes;
	
	/**
	 * Optional; unwrapped to a FluxRatioConstraintList or left null, mirroring measuredFluxes.
	 */
	protected FluxRatioConstraintsDatatype fluxRatioConstraints;
	
	/**
	 * Given to the control center, and read again by mfaClassicAlgebra, where overdetermined
	 * selects a least-squares variant and any other value selects algebraDetermined.
	 */
	protected MFASystemType systemType;
	
	/**
	 * Drives both dispatch levels; a null value makes the switch in runMFA throw, which the catch
	 * there turns into a warning.
	 */
	protected MFAApproaches approach;
	
	//FBA OBJ
	protected Map<String,Double> objectiveFunction;
	/**
	 * Null is treated as false when passed to setMaximization in the FBA, pFBA and FVA routines.
	 */
	protected Boolean isMaximization;
	
	//Variability Analysis percentages
	protected Double minimumPercentage;
	/**
	 * Read only by mfaFVA, together with minimumPercentage, and forwarded even when null.
	 */
	protected String minimumPercentageFlux;
	
	//ClassicAlgebra
	protected String fitting;
	/**
	 * Forwarded only for an overdetermined system whose fitting is non-null and differs from
	 * "mfaAlgebraLSQfitting".
	 */
	protected Double alpha;
	
	
	//NullSpace
	protected Boolean alternativeFluxesSolution;
	
	/**
	 * Forwarded only by mfaNullSpace, together with alternativeFluxesSolution.
	 */
	protected Boolean computeSensitivity;
	
	
	/**
	 * Port order values fix the sequence in which inputs arrive; computeSensitivity uses 100 so it
	 * comes after all of these.
	 */
	@Port(name="Project",direction=Direction.INPUT,order=1)
	public void setProject(Project project) {
		this.project = project;
	}
	
	@Port(name="MeasuredFluxes",direction=Direction.INPUT,order=2)
	public void setMeasuredFluxes(ExpMeasuredFluxesDatatype measuredFluxes) {
		this.measuredFluxes = measuredFluxes;
	}
	
	@Port(name="FluxRatioConstraints",direction=Direction.INPUT,order=3)
	public void setFluxRatioConstraints(FluxRatioConstraintsDatatype fluxRatioConstraints) {
		this.fluxRatioConstraints = fluxRatioConstraints;
	}	
	
	@Port(name="SystemType",direction=Direction.INPUT,order=4)
	public void setSystemType(MFASystemType systemType) {
		this.systemType = systemType;
	}
	
	@Port(name="Approach",direction=Direction.INPUT,order=5)
	public void setApproach(MFAApproaches approach) {
		this.approach = approach;
	}
	
	@Port(name="EnvironmentalConditions",direction=Direction.INPUT,order=6)
	public void setEnvironmentalConditions(EnvironmentalConditionsDataType environmentalConditions) {
		
		this.environmentalConditions = environmentalConditions;
		
	}
	
	@Port(name="ObjectiveFunction",direction=Direction.INPUT,order=7)
	public void setObjectiveFunction(Map<String, Double> objectiveFunction) {
		this.objectiveFunction = objectiveFunction;
	}
	
	/**
	 * Takes a primitive, so once this port is set the field is boxed and non-null; before that it
	 * stays null and counts as false.
	 */
	@Port(name="isMaximization",direction=Direction.INPUT,order=8)
	public void setMaximization(boolean isMaximization) {
		this.isMaximization = isMaximization;
	}
	
	@Port(name="minimumPercentage",direction=Direction.INPUT,order=9)
	public void setMinimumPercentage(Double minimumPercentage) {
		this.minimumPercentage = minimumPercentage;
	}
	
	@Port(name="minimumPercentageFlux",direction=Direction.INPUT,order=10)
	public void setMinimumPercentageFlux(String minimumPercentageFlux) {
		this.minimumPercentageFlux = minimumPercentageFlux;
	}
	
	@Port(name="fitting",direction=Direction.INPUT,order=11)
	public void setFitting(String fitting) {
		this.fitting = fitting;
	}
	
	@Port(name="alpha",direction=Direction.INPUT,order=12)
	public void setAlpha(Double alpha) {
		this.alpha = alpha;
	}
	
	@Port(name="alternativeFluxesSolution",direction=Direction.INPUT,order=13)
	public void setCalculateAlternativeFluxes(boolean alternativeFluxesSolution) {
		this.alternativeFluxesSolution = alternativeFluxesSolution;
	}
	
	/**
	 * Because this setter calls runMFA, the simulation starts here; any input whose port has not
	 * yet been set is still null when the run begins.
	 */
	@Port(name="computeSensitivity",direction=Direction.INPUT,order=100)
	public void setComputeSensitivity(boolean computeSensitivity) {
		this.computeSensitivity = computeSensitivity;
		
		runMFA();
	}
	
	public void runMFA() {
		// Null-safe unwrapping lets the control center receive null for absent inputs rather than
		// failing here.
		EnvironmentalConditions envConditions = environmentalConditions == null ? null : environmentalConditions.getEnvironmentalConditions();

		// Runs before the try block, so a null project or a model of another type throws straight
		// to the caller instead of producing a warning.
		ISteadyStateModel model = (ISteadyStateModel) this.project.getModelBox().getModel(); 
		
		ExpMeasuredFluxes vm = measuredFluxes == null ? null : measuredFluxes.getMeasuredFluxes();
		
		FluxRatioConstraintList ratioConstraints = fluxRatioConstraints==null? null : fluxRatioConstraints.getFluxRatioConstraints();
		
		try {
			// Reports whether the approach is null before the switch, which would throw on a null
			// value.
			System.out.println(">>>>>>> APP: "+(this.approach == null));
			// One control center carries all inputs; the routines below change settings on it,
			// such as the objective, the solver or the approach, before calling simulate.
			MFAControlCenter mfaControlCenter = new MFAControlCenter(envConditions, this.geneticConditions, model, vm, ratioConstraints,this.approach, this.systemType);
		
			// Classic algebra and null space skip solver selection; every other value, such as
			// linearProgramming or fva, reaches mfaWithSolvers.
			switch (this.approach) {
			case classicAlgebra:
				mfaClassicAlgebra(mfaControlCenter, vm, ratioConstraints);
				break;
			case nullSpace:
				mfaNullSpace(mfaControlCenter, vm, ratioConstraints);
				break;
	
			default:
				mfaWithSolvers(mfaControlCenter, vm, ratioConstraints);
				break;
			}
		}
		catch (Exception e) {
			// The exception message is embedded in an HTML string, so it appears on its own line
			// in the workbench dialog.
			Workbench.getInstance().warn("<html>It was not possible to perform MFA<br>"+e.getMessage()+"</html>");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * A solver is chosen from the method's problem class only when the method is an
	 * MFAWithSolvers; otherwise the control center keeps its current solver.
	 */
	public void mfaWithSolvers(MFAControlCenter mfaControlCenter, ExpMeasuredFluxes vm, FluxRatioConstraintList ratioConstraints) throws InstantiationException, InvocationTargetException, UnregistaredMethodException, InvalidFormulationException, Exception, InvalidElementListException {
		ISteadyStateSimulationMethod method = mfaControlCenter.getMethodToBeUsed();
		if (method instanceof MFAWithSolvers){
			Class<?> problemClass = ((MFAWithSolvers)method).getProblemClass();
			mfaControlCenter.setSolver(SimulationPropUtils.getSolverFromFormulationClass(problemClass));
		}
		// Second dispatch on the same approach value, after the solver is set, so every branch
		// below simulates with that solver.
		if (this.approach.equals(MFAApproaches.linearProgramming)) {
			mfaFBA(mfaControlCenter, vm, ratioConstraints);
		} else if(this.approach.equals(MFAApproaches.parsimonious)) {
			mfaParsimoniousFBA(mfaControlCenter, vm, ratioConstraints);
		} else if(this.approach.equals(MFAApproaches.tightBounds)) {
			mfaTightBounds(mfaControlCenter, vm, ratioConstraints);
		} else if(this.approach.equals(MFAApproaches.fva)) {
			mfaFVA(mfaControlCenter, vm, ratioConstraints);
		} else if(this.approach.equals(MFAApproaches.quadraticProgramming)) {
			mfaQP(mfaControlCenter, vm, ratioConstraints);
		}
	}
	
	
	/**
	 * The objective is applied only when provided; otherwise the control center keeps whatever
	 * objective it already holds.
	 */
	public void mfaFBA(MFAControlCenter mfaControlCenter, ExpMeasuredFluxes vm, FluxRatioConstraintList ratioConstraints) throws Exception{
		if ( this.objectiveFunction != null)
			mfaControlCenter.setFBAObj(this.objectiveFunction);
		
		// The id is computed before the new box is added, so it counts only earlier FBA results.
		MFALPResultBox box = new MFALPResultBox(getResultBoxId(MFALPResultBox.class, MFALPResultBox.BOX_NAME), this.project, vm, ratioConstraints, this.geneticConditions);
		// Must precede simulate, since it configures the optimisation direction used by the run.
		mfaControlCenter.setMaximization(this.isMaximization!=null&&this.isMaximization);
		
		SteadyStateSimulationResult solution = mfaControlCenter.simulate();
		box.setSimulationResult(solution);
		// getCreatedConstraints reads the method that simulate used, so it has to run after
		// simulate.
		box.setUsedConstraints(getCreatedConstraints(mfaControlCenter));
		
		GenericOperation.addSimulationResult(this.project, MFALPResultBox.class, box, "CBFA FBA simulations");
	}
	
	/**
	 * Same steps as mfaFBA, but with the parsimonious box type and its own result category.
	 */
	public void mfaParsimoniousFBA(MFAControlCenter mfaControlCenter, ExpMeasuredFluxes vm, FluxRatioConstraintList ratioConstraints) throws Exception{
		if ( this.objectiveFunction != null)
			mfaControlCenter.setFBAObj(this.objectiveFunction);
		
		MFAParsimoniousResultBox box = new MFAParsimoniousResultBox(getResultBoxId(MFAParsimoniousResultBox.class, MFAParsimoniousResultBox.BOX_NAME), this.project, vm, ratioConstraints, this.geneticConditions);
		mfaControlCenter.setMaximization(this.isMaximization!=null&&this.isMaximization);
		
		SteadyStateSimulationResult solution = mfaControlCenter.simulate();
		box.setSimulationResult(solution);
		box.setUsedConstraints(getCreatedConstraints(mfaControlCenter));
		
		GenericOperation.addSimulationResult(this.project, MFAParsimoniousResultBox.class, box, "CBFA pFBA simulations");
	}
	
	/**
	 * Sets no objective or direction; the result is cast to MFATightBoundsResult, so a different
	 * result type from the control center raises a ClassCastException.
	 */
	public void mfaTightBounds(MFAControlCenter mfaControlCenter, ExpMeasuredFluxes vm, FluxRatioConstraintList ratioConstraints) throws Exception{
		
		MFATightBoundsResultBox box = new MFATightBoundsResultBox(getResultBoxId(MFATightBoundsResultBox.class, MFATightBoundsResultBox.BOX_NAME), this.project, vm, ratioConstraints, this.geneticConditions);
			
		
		MFATightBoundsResult solution = (MFATightBoundsResult)mfaControlCenter.simulate();
		box.setSimulationResult(solution);
		box.setUsedConstraints(getCreatedConstraints(mfaControlCenter));
		
		GenericOperation.addSimulationResult(this.project, MFATightBoundsResultBox.class, box, "CBFA Tight Bounds simulations");
	}
	
	/**
	 * Like mfaFBA, plus the percentage settings, which are forwarded before simulate even when
	 * null.
	 */
	public void mfaFVA(MFAControlCenter mfaControlCenter, ExpMeasuredFluxes vm, FluxRatioConstraintList ratioConstraints) throws Exception {
		
		if ( this.objectiveFunction != null)
			mfaControlCenter.setFBAObj(this.objectiveFunction);
		
		mfaControlCenter.setMinimumPercentage(this.minimumPercentage);
		mfaControlCenter.setMinimumPercentageFlux(this.minimumPercentageFlux);
		
		MFAFvaResultBox box = new MFAFvaResultBox(getResultBoxId(MFAFvaResultBox.class, MFAFvaResultBox.BOX_NAME), this.project, vm, ratioConstraints, this.geneticConditions);
		
		mfaControlCenter.setMaximization(this.isMaximization!=null&&this.isMaximization);

		// The cast requires the control center to return an MFAFvaResult for this approach.
		MFAFvaResult solution = (MFAFvaResult) mfaControlCenter.simulate();
		
		box.setSimulationResult(solution);
		box.setUsedConstraints(getCreatedConstraints(mfaControlCenter));
		
		GenericOperation.addSimulationResult(this.project,MFAFvaResultBox.class,box, "CBFA FVA simulations");
		
	}

	
	/**
	 * Simulates with whatever objective and direction the control center already has, since none
	 * are set here.
	 */
	public void mfaQP(MFAControlCenter mfaControlCenter, ExpMeasuredFluxes vm, FluxRatioConstraintList ratioConstraints) throws Exception {
		MFAQPResultBox box = new MFAQPResultBox(getResultBoxId(MFAQPResultBox.class, MFAQPResultBox.BOX_NAME),
				this.project, vm, ratioConstraints, this.geneticConditions);
		
		SteadyStateSimulationResult solution = mfaControlCenter.simulate();
		
		box.setSimulationResult(solution);
		box.setUsedConstraints(getCreatedConstraints(mfaControlCenter));
		
		GenericOperation.addSimulationResult(this.project, MFAQPResultBox.class, box, "CBFA QP simulations");
	}

	
	/**
	 * Returns each constraint the override model created, keyed by string and paired with its
	 * MFAConstraintSource, or null when no override model is produced.
	 */
	public Map<String, Pair<ReactionConstraint, MFAConstraintSource>> getCreatedConstraints(MFAControlCenter mfaControlCenter) throws PropertyCastException, MandatoryPropertyException{
		
		// The parsimonious method keeps its override model in an internal problem, so it is
		// reached through getInternalProblem; every other approach casts the simulated method
		// directly to MFAWithSolvers.
		MFAOverrideModel overrideRC = this.approach.equals(MFAApproaches.parsimonious) ? 
				(MFAOverrideModel) ((MFAParsimonious)mfaControlCenter.getSimulatedMethod()).getInternalProblem().createModelOverride()
					: (MFAOverrideModel) ((MFAWithSolvers)mfaControlCenter.getSimulatedMethod()).createModelOverride();
		
		return overrideRC == null ? null : overrideRC.getCreatedConstraints();
	}
	
	
	/**
	 * Rewrites the approach on the control center only; this.approach stays classicAlgebra. For
	 * example, an overdetermined system with fitting null runs algebraLSQ, while fitting "x" with
	 * alpha 0.5 runs algebraWLSQ with that alpha.
	 */
	public void mfaClassicAlgebra(MFAControlCenter mfaControlCenter, ExpMeasuredFluxes vm, FluxRatioConstraintList ratioConstraints) throws Exception, InvalidElementListException {
		
		// A null systemType throws here, and runMFA reports it as a warning.
		if (this.systemType.equals(MFASystemType.overdetermined)) {
			mfaControlCenter.setFitting(this.fitting);
			
			// A null fitting falls through to plain least squares, the same as
			// "mfaAlgebraLSQfitting".
			if (this.fitting !=null && !this.fitting.equals("mfaAlgebraLSQfitting")) {
				
				mfaControlCenter.setAlpha(this.alpha);
				mfaControlCenter.setApproach(MFAApproaches.algebraWLSQ);
				
			} else {
				mfaControlCenter.setApproach(MFAApproaches.algebraLSQ);
			}
			
		} else {
			mfaControlCenter.setApproach(MFAApproaches.algebraDetermined);
		}
		
		SteadyStateSimulationResult solution = mfaControlCenter.simulate();
			
		// Unlike the solver boxes, this box receives the solution through its constructor, so it
		// is built only after simulate.
		MFAResultBox classicAlgebraBox = new MFAClassicAlgebraResultBox(getResultBoxId(MFAClassicAlgebraResultBox.class, MFAClassicAlgebraResultBox.BOX_NAME), this.project, solution, vm, ratioConstraints,this.geneticConditions);
		// Used constraints come from the measured fluxes, not from an override model as in the
		// solver routines.
		classicAlgebraBox.addMeasuredFluxToUsedConstraints();
		
		GenericOperation.addSimulationResult(this.project, MFAClassicAlgebraResultBox.class, classicAlgebraBox, "CBFA Algebra simulations");		
	}
	
	public void mfaNullSpace(MFAControlCenter mfaControlCenter, ExpMeasuredFluxes vm, FluxRatioConstraintList ratioConstraints) throws Exception, InstantiationException, InvocationTargetException, UnregistaredMethodException, InvalidElementListException {
		mfaControlCenter.setComputeSensitivity(this.computeSensitivity);
		mfaControlCenter.setAlternativeFluxesSolutionn(this.alternativeFluxesSolution);

		 // The return value is ignored; the null-space solution is read back from the simulated
		 // method on the next line.
		 mfaControlCenter.simulate();
		 
		 // Assumes the method that ran is an MFANullSpace; any other type raises a
		 // ClassCastException that runMFA reports.
		 MFANullSpaceSolution nullSpaceSolution = ((MFANullSpace)mfaControlCenter.getSimulatedMethod()).getNullSpaceSolution();

		 MFAResultBox nullSpaceBox = new MFANullSpaceResultBox(getResultBoxId(MFANullSpaceResultBox.class, MFANullSpaceResultBox.BOX_NAME), this.project, vm, ratioConstraints,this.geneticConditions, nullSpaceSolution);
		 nullSpaceBox.addMeasuredFluxToUsedConstraints();		 
		 		 
		 GenericOperation.addSimulationResult(this.project, MFANullSpaceResultBox.class, nullSpaceBox, "CBFA Nullspace simulations");
		 
		 
	}
	
	/**
	 * Numbers boxes per class: with two FBA results already in the project, this returns
	 * MFALPResultBox.BOX_NAME followed by " 3".
	 */
	public String getResultBoxId(Class<?> boxClass, String idPrefix) throws InvalidElementListException{
		
		// Called before the new box is added, so the plus one yields the next free index.
		int index = GenericOperation.getNumSimulationResult(this.project, boxClass)+1;
		return idPrefix+" "+index;
	}
	
}
