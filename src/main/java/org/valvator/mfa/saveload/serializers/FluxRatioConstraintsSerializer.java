/*
 * Saves and restores a list of flux ratio constraints as one structure file in the owning
 * project's datatype folder, following the same scheme as the measured-flux serializer.
 * buildAndSerialize writes the list and the dataset name as contained fields. deserializeAndBuild
 * reloads the structure, looks both objects up in the referenced-object map by their field UIDs,
 * and attaches the rebuilt datatype to the model box's owner project.
 */
package org.valvator.mfa.saveload.serializers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.valvator.core.datatypes.model.ModelBox;
import org.valvator.core.saveloadproject.SaveLoadManager;
import org.valvator.core.saveloadproject.SerializeValvaTorStructure;
import org.valvator.core.saveloadproject.SerializerNotRegistered;
import org.valvator.mfa.datatypes.FluxRatioConstraintsDatatype;

import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints.FluxRatioConstraintList;

public class FluxRatioConstraintsSerializer extends MFAProjectElementSerializer<FluxRatioConstraintsDatatype>
{
	
	/**
	 * Has the same text as MFADatatypeDescriptors.FLUXRATIOS_SUFIX but is a separate constant, so
	 * editing one does not change the other.
	 */
	protected static final String FLUXRATIOS = "fluxRatioConstraints";
	
	public FluxRatioConstraintsSerializer() 
	{
		super();
	}

	@Override
	public void buildAndSerialize(FluxRatioConstraintsDatatype obj)
			throws Exception 
	{
		
		String projectId = obj.getOwnerProject().getProjectFolderName();
		// Same path layout as the other serializers: workspace-relative project folder, datatype
		// folder, then prefix, dot, converted name and ".ss".
		String file = SaveLoadManager.getInstance().getSYSTEM_SEPARATOR() + projectId + SaveLoadManager.getInstance().getSYSTEM_SEPARATOR()
				+ SaveLoadManager.getInstance().getBASE_DATATYPE_FOLDER() + SaveLoadManager.getInstance().getSYSTEM_SEPARATOR() + 
				this.getPrefix() + "." + this.convertName(obj.getName()) + ".ss";
		
		FluxRatioConstraintList fcs = obj.getFluxRatioConstraints();
		
		SerializeValvaTorStructure ss = SerializeValvaTorStructure.createEmptyStructure();
		ss.putContainedField(FLUXRATIOS, fcs);
		ss.putContainedField("NAME", obj.getName());
		this.getSerializer().serialize(ss, new File( this.getWorkspace() + file));
		
	}

	@Override
	public FluxRatioConstraintsDatatype deserializeAndBuild(File file,
			Map<String, Object> referencedObjects) throws IOException,
			ClassNotFoundException, SerializerNotRegistered 
	{
		
	
		ModelBox<?> modelBox = (ModelBox<?>) referencedObjects.get(SaveLoadManager.getInstance().getMODEL_BOX());
		
		// Unlike ExpMeasuredFluxesSerializer, which calls getSerializer().deserialize(file), this
		// reads the structure through loadStructure with the file's absolute path.
		SerializeValvaTorStructure ss = this.loadStructure(file.getAbsolutePath());
		
		FluxRatioConstraintList fcs = (FluxRatioConstraintList) referencedObjects.get(ss.getUID(FLUXRATIOS));
		
		String name = (String) referencedObjects.get(ss.getUID("NAME"));
		
		// The owner project is not stored in the file; it is taken from the model box, which must
		// be present in the map or this call fails.
		return new FluxRatioConstraintsDatatype(fcs, name, modelBox.getOwnerProject());
		
	}

}
