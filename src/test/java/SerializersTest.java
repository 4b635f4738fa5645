/*
 * Tests a save-and-load round trip for measured fluxes, flux ratio constraints and a
 * classic-algebra result. Each round trip writes an element with its serializer into a temporary
 * workspace, reads the file back into a freshly built project and compares the loaded element with
 * the original. A third test checks that a named element list refuses elements of a second class.
 * JUnit 4 builds a new instance for each test method, so every test gets its own project,
 * measured-flux set and temporary folder.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.valvator.core.datatypes.project.InvalidElementListException;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.operations.GenericOperation;
import org.valvator.core.saveloadproject.SaveLoadManager;
import org.valvator.mfa.datatypes.ExpMeasuredFluxesDatatype;
import org.valvator.mfa.datatypes.FluxRatioConstraintsDatatype;
import org.valvator.mfa.datatypes.methodresults.MFAClassicAlgebraResultBox;
import org.valvator.mfa.saveload.serializers.ExpMeasuredFluxesSerializer;
import org.valvator.mfa.saveload.serializers.FluxRatioConstraintsSerializer;
import org.valvator.mfa.saveload.serializers.MFAAlgebraResultSerializer;
import org.valvator.mfa.saveload.serializers.MFAProjectElementSerializer;

import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.MFAApproaches;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.properties.MFASystemType;

public class SerializersTest {

	@Rule
	public TemporaryFolder workspace = new TemporaryFolder();

	/**
	 * The algebra test stores its result in this project, so each test method relies on getting a
	 * fresh one.
	 */
	private Project project = CBFAExample.project();

	/**
	 * The name "glucose/aerobic" contains a slash, so saveAndLoad builds the file name through
	 * convertName rather than from the raw name.
	 */
	private ExpMeasuredFluxesDatatype measured = new ExpMeasuredFluxesDatatype(CBFAExample.fluxes("uptake", 10, "r2", 5, "excretion", 2, "growth", 7), "glucose/aerobic", project);

	/** Saves the element and loads it into a new project, whose list of that name it returns. */
	private <T> List<Object> saveAndLoad(MFAProjectElementSerializer<T> serializer, T element, String name, String listName) throws Exception {
		// The workspace is set before serializing, because the path loaded below assumes the file
		// was written under the temporary root.
		SaveLoadManager.getInstance().setWorkspace(workspace.getRoot().getPath());
		serializer.buildAndSerialize(element);
		// Loading into a second, fresh project keeps the original and the loaded element apart, so
		// get(0) in the callers returns the loaded copy.
		Project loaded = CBFAExample.project();
		// The file path is the prefix and the converted name joined by a dot, with ".ss", under
		// "example/datatypes".
		serializer.load(new File(workspace.getRoot(), "example/datatypes/" + serializer.getPrefix() + "." + serializer.convertName(name) + ".ss"), loaded.getModelBox());
		return loaded.getElementLists().get(listName);
	}

	@Test
	public void measuredFluxesAndRatios() throws Exception {
		ExpMeasuredFluxesDatatype loaded = (ExpMeasuredFluxesDatatype) saveAndLoad(new ExpMeasuredFluxesSerializer(), measured, measured.getName(), "Measured Fluxes").get(0);
		assertEquals(measured.getMeasuredFluxes(), loaded.getMeasuredFluxes());
		assertEquals(measured.getName(), loaded.getName());
		FluxRatioConstraintsDatatype ratio = MFAOperationTest.ratio(project);
		FluxRatioConstraintsDatatype loadedRatio = (FluxRatioConstraintsDatatype) saveAndLoad(new FluxRatioConstraintsSerializer(), ratio, ratio.getName(), "Flux Ratio Constraints").get(0);
		assertEquals(ratio.getFluxRatioConstraints(), loadedRatio.getFluxRatioConstraints());
	}

	@Test
	public void anAlgebraResultKeepsItsMethod() throws Exception {
		// The classicAlgebra approach is passed here, yet the check below expects the saved method
		// to be "MFA algebraLSQ", which is the descriptor of algebraLSQ.
		CBFAExample.run(project, measured, null, MFASystemType.overdetermined, MFAApproaches.classicAlgebra, null, null, false, null, null, null, null, false, false);
		MFAClassicAlgebraResultBox box = (MFAClassicAlgebraResultBox) project.getElementLists().get("CBFA Algebra simulations").get(0);
		MFAClassicAlgebraResultBox loaded = (MFAClassicAlgebraResultBox) saveAndLoad(new MFAAlgebraResultSerializer(), box, box.getName(), "CBFA Algebra simulations").get(0);
		assertEquals(box.getName(), loaded.getName());
		assertEquals("MFA algebraLSQ", loaded.getSimulationResult().getMethod());
		assertEquals(box.getSimulationResult().getFluxValues(), loaded.getSimulationResult().getFluxValues());
		// Only the reaction ids of the used constraints are compared, not their bounds.
		assertEquals(box.getUsedConstraints().keySet(), loaded.getUsedConstraints().keySet());
	}

	@Test(expected = InvalidElementListException.class)
	public void aListHoldsOneClassOnly() throws Exception {
		// The test passes if either call throws. The String added first fixes the class of the
		// "Measured Fluxes" list, so the second add is expected to fail.
		GenericOperation.addSimulationResult(project, String.class, "not a measured-flux set", "Measured Fluxes");
		GenericOperation.addSimulationResult(project, ExpMeasuredFluxesDatatype.class, measured, "Measured Fluxes");
	}
}
