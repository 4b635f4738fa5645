/*
 * Gives a set of measured fluxes a name and an owning project. The name feeds the saved file's
 * name, and toString prints it before the flux map, as in "glucose run" followed by the map's own
 * text.
 */
package org.valvator.mfa.datatypes;

import org.valvator.core.datatypes.project.Project;

import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ExpMeasuredFluxes;

public class ExpMeasuredFluxesDatatype {

	protected ExpMeasuredFluxes measuredFluxes;

	protected String name;

	protected Project ownerProject;

	public ExpMeasuredFluxesDatatype(ExpMeasuredFluxes measuredFluxes, String name, Project ownerProject) {
		this.measuredFluxes = measuredFluxes;
		this.name = name;
		this.ownerProject = ownerProject;
	}

	public ExpMeasuredFluxes getMeasuredFluxes() {
		return measuredFluxes;
	}

	public String getName() {
		return name;
	}

	public Project getOwnerProject() {
		return ownerProject;
	}

	public String toString() {
		return name + " " + measuredFluxes;
	}
}
