/*
 * Holds a model together with the project that owns it. Project creates one for its own model, and
 * a serializer's load reaches the project through it.
 */
package org.valvator.core.datatypes.model;

import org.valvator.core.datatypes.project.Project;

public class ModelBox<T> {

	protected T model;

	protected Project ownerProject;

	public ModelBox(T model, Project ownerProject) {
		this.model = model;
		this.ownerProject = ownerProject;
	}

	public T getModel() {
		return model;
	}

	public Project getOwnerProject() {
		return ownerProject;
	}
}
