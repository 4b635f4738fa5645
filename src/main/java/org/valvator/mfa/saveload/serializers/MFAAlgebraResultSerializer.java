/*
 * Saves and restores the result of an algebraic flux calculation together with the inputs that
 * produced it. buildAndSerialize writes one structure file with the model as a linked field and
 * nine contained fields: measured fluxes, ratio constraints, genetic conditions, method, flux
 * values, reaction and metabolite extra info, name and used constraints. deserializeAndBuild
 * reloads the structure and resolves each field through the referenced-object map by its UID. It
 * then rebuilds the simulation result from the model box's model and wraps it, together with the
 * inputs, in a new result box.
 */
package org.valvator.mfa.saveload.serializers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.valvator.core.datatypes.model.ModelBox;
import org.valvator.core.saveloadproject.SaveLoadManager;
import org.valvator.core.saveloadproject.SerializeValvaTorStructure;
import org.valvator.core.saveloadproject.SerializerNotRegistered;
import org.valvator.mfa.datatypes.methodresults.MFAClassicAlgebraResultBox;

import pt.uminho.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ExpMeasuredFluxes;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAConstraintSource;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.algebra.MFAClassicAlgebraResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints.FluxRatioConstraintList;
import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.MapStringNum;
import pt.uminho.ceb.biosystems.mew.utilities.datastructures.pair.Pair;

public class MFAAlgebraResultSerializer extends MFAResultSerializer<MFAClassicAlgebraResultBox> 
{

	public MFAAlgebraResultSerializer()
	{
		super();
	}

	@Override
	public void buildAndSerialize(MFAClassicAlgebraResultBox obj)
			throws Exception 
	{
		
		String projectId = obj.getOwnerProject().getProjectFolderName();
		// Same workspace-relative layout as the other serializers: project folder, datatype
		// folder, then prefix, dot, converted name and ".ss".
		String file = SaveLoadManager.getInstance().getSYSTEM_SEPARATOR() + projectId + SaveLoadManager.getInstance().getSYSTEM_SEPARATOR()
				+ SaveLoadManager.getInstance().getBASE_DATATYPE_FOLDER() + SaveLoadManager.getInstance().getSYSTEM_SEPARATOR() + 
				this.getPrefix() + "." + this.convertName(obj.getName()) + ".ss";
		
		SteadyStateSimulationResult res = obj.getSimulationResult();
		
		SerializeValvaTorStructure ss = SerializeValvaTorStructure.createEmptyStructure();
		// Only the model is stored as a linked field; on load it is taken from the model box
		// rather than from this entry.
		ss.putLinkedField("MODEL", res.getModel());
		// Measured fluxes and ratio constraints come from the box, the other values from the
		// simulation result; each key string must match its lookup in deserializeAndBuild.
		ss.putContainedField("MEASUREDFLUXES", obj.getMeasuredFluxes());
		ss.putContainedField("FLUXRATIOS", obj.getFluxRatioConstraints());
		ss.putContainedField("GENCOND", res.getGeneticConditions());
		ss.putContainedField("METHOD", res.getMethod());
		ss.putContainedField("FLUXVALUES", res.getFluxValues());
		ss.putContainedField("REACTIONINFO", res.getComplementaryInfoReactions());
		ss.putContainedField("METABOLITEINFO", res.getComplementaryInfoMetabolites());
		ss.putContainedField("NAME", obj.getName());
		// Used constraints form a map from strings to pairs of a reaction constraint and its
		// constraint source.
		ss.putContainedField("USEDCONSTRAINTS", obj.getUsedConstraints());
		
		this.getSerializer().serialize(ss, new File( this.getWorkspace() + file));
		
	}



	/**
	 * The unchecked warning comes from the generic map casts below; erasure means a wrong element
	 * type is not caught here but only where those values are later read.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public MFAClassicAlgebraResultBox deserializeAndBuild(File file,
			Map<String, Object> referencedObjects) throws IOException,
			ClassNotFoundException, SerializerNotRegistered 
	{
	
		ModelBox<?> modelBox = (ModelBox<?>) referencedObjects.get(SaveLoadManager.getInstance().getMODEL_BOX());
		
		SerializeValvaTorStructure ss = (SerializeValvaTorStructure) this.getSerializer().deserialize(file);
		
		// The result is rebuilt on the model already loaded in the model box, so that box must be
		// in the map or this line fails.
		ISteadyStateModel model = (ISteadyStateModel) modelBox.getModel();
		
		// A field missing from the map yields null here, and that null is passed on into the
		// result or the box.
		String method = (String) referencedObjects.get(ss.getUID("METHOD"));
		FluxValueMap values = (FluxValueMap) referencedObjects.get(ss.getUID("FLUXVALUES"));
		Map<String, MapStringNum> compRI = (Map<String, MapStringNum>) referencedObjects.get(ss.getUID("REACTIONINFO"));
		Map<String, MapStringNum> compMI = (Map<String, MapStringNum>) referencedObjects.get(ss.getUID("METABOLITEINFO"));
		String id = (String) referencedObjects.get(ss.getUID("NAME"));
		
		ExpMeasuredFluxes measuredFluxes = 
				(ExpMeasuredFluxes) referencedObjects.get(ss.getUID("MEASUREDFLUXES"));
		
		FluxRatioConstraintList fluxRatioConstraints = (FluxRatioConstraintList) referencedObjects.get(ss.getUID("FLUXRATIOS"));
		
		GeneticConditions genCond = (GeneticConditions) referencedObjects.get(ss.getUID("GENCOND"));
		
		
		Map<String, Pair<ReactionConstraint,MFAConstraintSource>> usedConstraints = (Map<String, Pair<ReactionConstraint,MFAConstraintSource>>) 
					referencedObjects.get(ss.getUID("USEDCONSTRAINTS"));
		
		// Genetic conditions, measured fluxes and ratios go to the box, not to the result.
		SteadyStateSimulationResult result = new MFAClassicAlgebraResult(model, method, values);
		// The result constructor takes only model, method and values, so the extra reaction and
		// metabolite info is set on it afterwards.
		result.setComplementaryInfoMetabolites(compMI);
		result.setComplementaryInfoReactions(compRI);
		
		
		// The owner project comes from the model box, since it is not written to the file.
		return new MFAClassicAlgebraResultBox(id, modelBox.getOwnerProject(), result, measuredFluxes, fluxRatioConstraints, genCond, usedConstraints);
		
	}

}
