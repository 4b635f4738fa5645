package org.valvator.mfa.saveload.serializers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.valvator.core.datatypes.model.ModelBox;
import org.valvator.core.operations.GenericOperation;
import org.valvator.core.saveloadproject.SaveLoadManager;
import org.valvator.core.saveloadproject.SerializeValvaTorStructure;
import org.valvator.core.saveloadproject.SerializerNotRegistered;

/**
 * Saves one kind of project element, T, and loads it back into the project of a model box.
 */
public abstract class MFAProjectElementSerializer<T> {

	public abstract void buildAndSerialize(T obj) throws Exception;

	public abstract T deserializeAndBuild(File file, Map<String, Object> referencedObjects) throws IOException, ClassNotFoundException, SerializerNotRegistered;

	/**
	 * T, as the subclass gives it to its superclass.
	 */
	protected Class<?> getElementClass() {
		return (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	public String getPrefix() {
		return MFADatatypeDescriptors.getSufix(getElementClass());
	}

	/**
	 * The name URL-encoded, so that two different names never share a file.
	 */
	public String convertName(String name) {
		return URLEncoder.encode(name, StandardCharsets.UTF_8);
	}

	public String getWorkspace() {
		return getSerializer().getWorkspace();
	}

	public SaveLoadManager getSerializer() {
		return SaveLoadManager.getInstance();
	}

	public SerializeValvaTorStructure loadStructure(String path) throws IOException, ClassNotFoundException {
		return (SerializeValvaTorStructure) getSerializer().deserialize(new File(path));
	}

	/**
	 * Rebuilds the element saved in the file against the model box and adds it to the box's project.
	 */
	public T load(File file, ModelBox<?> modelBox) throws Exception {
		Map<String, Object> referencedObjects = new HashMap<>(loadStructure(file.getAbsolutePath()).getContainedObjects());
		referencedObjects.put(getSerializer().getMODEL_BOX(), modelBox);
		T element = deserializeAndBuild(file, referencedObjects);
		GenericOperation.addSimulationResult(modelBox.getOwnerProject(), getElementClass(), element, MFADatatypeDescriptors.getListName(getElementClass()));
		return element;
	}
}
