/*
 * Saves and restores a measured-flux dataset as one structure file in the owning project's
 * datatype folder. buildAndSerialize stores the flux data and the dataset name under fixed keys.
 * deserializeAndBuild reads the structure back, fetches both objects from the referenced-object
 * map by each field's UID, and rebuilds the datatype under the model box's owner project.
 */
package org.valvator.mfa.saveload.serializers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.valvator.core.datatypes.model.ModelBox;
import org.valvator.core.saveloadproject.SaveLoadManager;
import org.valvator.core.saveloadproject.SerializeValvaTorStructure;
import org.valvator.core.saveloadproject.SerializerNotRegistered;
import org.valvator.mfa.datatypes.ExpMeasuredFluxesDatatype;

import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ExpMeasuredFluxes;

public class ExpMeasuredFluxesSerializer extends MFAProjectElementSerializer<ExpMeasuredFluxesDatatype>
{
	
	protected static final String EXPMEASURED = "expMeasuredFluxes";
	
	public ExpMeasuredFluxesSerializer() 
	{
		super();
	}
	
	@Override
	public void buildAndSerialize(ExpMeasuredFluxesDatatype obj)
			throws Exception 
	{
		
		String projectId = obj.getOwnerProject().getProjectFolderName();
		// The path is relative to the workspace: separator, project folder, separator, datatype
		// folder, separator, then prefix, a dot, the converted name and ".ss"; with "/", project
		// "p1", folder "dt", prefix "x" and converted name "m" it reads "/p1/dt/x.m.ss".
		String file = SaveLoadManager.getInstance().getSYSTEM_SEPARATOR() + projectId + SaveLoadManager.getInstance().getSYSTEM_SEPARATOR()
				+ SaveLoadManager.getInstance().getBASE_DATATYPE_FOLDER() + SaveLoadManager.getInstance().getSYSTEM_SEPARATOR() + 
				this.getPrefix() + "." + this.convertName(obj.getName()) + ".ss";
		
		ExpMeasuredFluxes vms = obj.getMeasuredFluxes();
		
		SerializeValvaTorStructure ss = SerializeValvaTorStructure.createEmptyStructure();
		ss.putContainedField(EXPMEASURED, vms);
		ss.putContainedField("NAME", obj.getName());
		this.getSerializer().serialize(ss, new File( this.getWorkspace() + file));
		
	}

	@Override
	public ExpMeasuredFluxesDatatype deserializeAndBuild(File file,
			Map<String, Object> referencedObjects) throws IOException,
			ClassNotFoundException, SerializerNotRegistered 
	{
		// The model box must already be in the map under the MODEL_BOX key; without it the final
		// constructor call fails on the null box.
		ModelBox<?> modelBox = (ModelBox<?>) referencedObjects.get(SaveLoadManager.getInstance().getMODEL_BOX());
		
		SerializeValvaTorStructure ss = (SerializeValvaTorStructure) this.getSerializer().deserialize(file);
		
		// These keys must match the ones written in buildAndSerialize; an entry missing from the
		// map comes back as null rather than as an error.
		ExpMeasuredFluxes vms = (ExpMeasuredFluxes) referencedObjects.get(ss.getUID(EXPMEASURED));
		
		String name = (String) referencedObjects.get(ss.getUID("NAME"));
		
		return new ExpMeasuredFluxesDatatype(vms, name, modelBox.getOwnerProject());
		
	}

}
