// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.nullspace;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.linear.SingularValueDecomposition;

import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAControlCenter;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.algebra.MFAClassicAlgebra;
import pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.MapStringNum;

/**
 * A flux is calculable when its row of the null-space basis of Ac is zero; the particular solution
 * pinv(Ac) b gives its value, and the rows of -pinv(Ac) Am its sensitivity to the measured fluxes.
 */
public class MFANullSpace extends MFAClassicAlgebra {

	protected MFANullSpaceSolution nullSpaceSolution;

	public MFANullSpace(MFAControlCenter center) {
		super(center);
	}

	public SteadyStateSimulationResult simulate() {
		int n = unknown.length;
		// Zero rows make Ac at least square, so that V holds the whole null-space basis.
		RealMatrix square = MatrixUtils.createRealMatrix(Math.max(ac.getRowDimension(), n), n);
		square.setSubMatrix(ac.getData(), 0, 0);
		SingularValueDecomposition svd = new SingularValueDecomposition(square);
		RealMatrix v = svd.getV();
		RealMatrix pseudoInverse = svd.getSolver().getInverse().getSubMatrix(0, n - 1, 0, ac.getRowDimension() - 1);
		RealVector particular = pseudoInverse.operate(b);
		RealMatrix sensitivity = pseudoInverse.multiply(am).scalarMultiply(-1);
		FluxValueMap calculated = new FluxValueMap();
		FluxValueMap alternative = new FluxValueMap();
		Map<String, MapStringNum> sensitivities = new LinkedHashMap<>();
		for (int j = 0; j < n; j++) {
			double basis = 0;
			for (int k = svd.getRank(); k < n; k++)
				basis += Math.abs(v.getEntry(j, k));
			String id = reactions[unknown[j]];
			if (basis < 1e-9) {
				calculated.put(id, particular.getEntry(j));
				sensitivities.put(id, getFluxValues(measured, sensitivity.getRowVector(j)));
			} else
				alternative.put(id, particular.getEntry(j));
		}
		nullSpaceSolution = new MFANullSpaceSolution(calculated, center.isAlternativeFluxesSolution() ? alternative : null, center.isComputeSensitivity() ? sensitivities : null);
		return new SteadyStateSimulationResult(center.getModel(), null, center.getApproach().getPropertyDescriptor(), calculated);
	}

	public MFANullSpaceSolution getNullSpaceSolution() {
		return nullSpaceSolution;
	}
}
