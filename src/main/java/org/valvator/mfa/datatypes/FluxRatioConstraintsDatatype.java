/*
 * Gives a list of flux ratio constraints a name and an owning project. The tests put one entry in
 * it, r1 with coefficient 1 and r2 with -1, which makes r1 equal r2.
 */
package org.valvator.mfa.datatypes;

import org.valvator.core.datatypes.project.Project;

import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ratioconstraints.FluxRatioConstraintList;

public class FluxRatioConstraintsDatatype {

	protected FluxRatioConstraintList fluxRatioConstraints;

	protected String name;

	protected Project ownerProject;

	public FluxRatioConstraintsDatatype(FluxRatioConstraintList fluxRatioConstraints, String name, Project ownerProject) {
		this.fluxRatioConstraints = fluxRatioConstraints;
		this.name = name;
		this.ownerProject = ownerProject;
	}

	public FluxRatioConstraintList getFluxRatioConstraints() {
		return fluxRatioConstraints;
	}

	public String getName() {
		return name;
	}

	public Project getOwnerProject() {
		return ownerProject;
	}
}
