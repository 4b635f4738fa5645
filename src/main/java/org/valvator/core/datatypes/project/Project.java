package org.valvator.core.datatypes.project;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.valvator.core.datatypes.model.ModelBox;

/**
 * A model and the named lists of the elements made from it, in insertion order.
 */
public class Project {

	protected String projectFolderName;

	protected ModelBox<Object> modelBox;

	protected Map<String, List<Object>> elementLists = new LinkedHashMap<>();

	public Project(String projectFolderName, Object model) {
		this.projectFolderName = projectFolderName;
		this.modelBox = new ModelBox<>(model, this);
	}

	public ModelBox<Object> getModelBox() {
		return modelBox;
	}

	public String getProjectFolderName() {
		return projectFolderName;
	}

	public Map<String, List<Object>> getElementLists() {
		return elementLists;
	}
}
