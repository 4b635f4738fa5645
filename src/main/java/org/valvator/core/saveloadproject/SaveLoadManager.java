/*
 * Keeps one process-wide workspace path, starting at the working directory. Serializers ask it for
 * that path and the folder and key names, and save or read whole objects with Java object streams.
 * A change to the workspace reaches every later save and load.
 */
package org.valvator.core.saveloadproject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Where and how project elements are saved: Java serialization under the workspace.
 */
public class SaveLoadManager {

	/**
	 * Created eagerly, so every caller of getInstance shares this one object and its workspace.
	 */
	private static final SaveLoadManager INSTANCE = new SaveLoadManager();

	private String workspace = System.getProperty("user.dir");

	public static SaveLoadManager getInstance() {
		return INSTANCE;
	}

	public String getSYSTEM_SEPARATOR() {
		return File.separator;
	}

	public String getBASE_DATATYPE_FOLDER() {
		return "datatypes";
	}

	/**
	 * The key of the model box in the referenced objects of a load.
	 */
	public String getMODEL_BOX() {
		// load stores the model box under this key next to the contained objects read from the
		// file.
		return "MODEL_BOX";
	}

	public String getWorkspace() {
		return workspace;
	}

	public void setWorkspace(String workspace) {
		this.workspace = workspace;
	}

	public void serialize(Object object, File file) throws IOException {
		// Creates any missing parent folders, so the first save into a new workspace does not fail
		// on a missing directory.
		file.getParentFile().mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(object);
		}
	}

	public Object deserialize(File file) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			// Returns a plain Object, so the caller casts it, as loadStructure does for its
			// structure type.
			return in.readObject();
		}
	}
}
