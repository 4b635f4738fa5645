// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.algebra;

import java.util.Arrays;
import java.util.stream.IntStream;

import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.DecompositionSolver;
import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.QRDecomposition;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;

import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.ISteadyStateSimulationMethod;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ExpMeasuredFluxes;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.MFAControlCenter;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.MFAApproaches;

/**
 * The algebraic approaches on A, the balance and ratio rows, split into the unknown columns Ac and
 * the measured columns Am, with b = -Am vm.
 */
public class MFAClassicAlgebra implements ISteadyStateSimulationMethod {

	protected MFAControlCenter center;
	protected String[] reactions;
	protected int[] measured;
	protected int[] unknown;
	protected RealMatrix a;
	protected RealMatrix ac;
	protected RealMatrix am;
	protected RealVector vm;
	protected RealVector b;

	public MFAClassicAlgebra(MFAControlCenter center) {
		this.center = center;
		reactions = center.getModel().getReactionIds();
		ExpMeasuredFluxes measuredFluxes = center.getMeasuredFluxes();
		measured = IntStream.range(0, reactions.length).filter(j -> measuredFluxes.containsKey(reactions[j])).toArray();
		unknown = IntStream.range(0, reactions.length).filter(j -> !measuredFluxes.containsKey(reactions[j])).toArray();
		a = MatrixUtils.createRealMatrix(center.getSystemMatrix());
		int[] rows = IntStream.range(0, a.getRowDimension()).toArray();
		ac = a.getSubMatrix(rows, unknown);
		am = a.getSubMatrix(rows, measured);
		vm = new ArrayRealVector(Arrays.stream(measured).mapToDouble(j -> measuredFluxes.get(reactions[j])).toArray());
		b = am.operate(vm).mapMultiply(-1);
	}

	/**
	 * Weighted least squares fits all fluxes: balances weigh 1, measurements alpha.
	 */
	public SteadyStateSimulationResult simulate() {
		MFAApproaches approach = center.getApproach();
		FluxValueMap values;
		if (approach == MFAApproaches.algebraWLSQ) {
			double weight = Math.sqrt(center.getAlpha());
			RealMatrix weighted = MatrixUtils.createRealMatrix(a.getRowDimension() + measured.length, reactions.length);
			weighted.setSubMatrix(a.getData(), 0, 0);
			RealVector target = new ArrayRealVector(weighted.getRowDimension());
			for (int k = 0; k < measured.length; k++) {
				weighted.setEntry(a.getRowDimension() + k, measured[k], weight);
				target.setEntry(a.getRowDimension() + k, weight * vm.getEntry(k));
			}
			values = getFluxValues(IntStream.range(0, reactions.length).toArray(), new QRDecomposition(weighted).getSolver().solve(target));
		} else {
			DecompositionSolver solver = approach == MFAApproaches.algebraDetermined ? new LUDecomposition(ac).getSolver() : new QRDecomposition(ac).getSolver();
			values = getFluxValues(measured, vm);
			values.putAll(getFluxValues(unknown, solver.solve(b)));
		}
		return new MFAClassicAlgebraResult(center.getModel(), approach.getPropertyDescriptor(), values);
	}

	protected FluxValueMap getFluxValues(int[] columns, RealVector values) {
		FluxValueMap map = new FluxValueMap();
		for (int k = 0; k < columns.length; k++)
			map.put(reactions[columns[k]], values.getEntry(k));
		return map;
	}
}
