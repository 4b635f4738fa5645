/*
 * Builds a small three-metabolite, six-reaction model in a project and runs the MFA operation on
 * it once per approach. Every run goes through the same project, so its element lists keep growing
 * and main prints them afterwards. main then points the shared SaveLoadManager workspace at
 * "target" and saves the measured-flux set. It reloads that set against a second, fresh project
 * and writes the first project's lists to a PDF. The workspace must be set before the serializer
 * is used, because the serializer reads its paths from that one shared instance.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Map;

import org.valvator.core.datatypes.project.Project;
import org.valvator.core.saveloadproject.SaveLoadManager;
import org.valvator.mfa.datatypes.ExpMeasuredFluxesDatatype;
import org.valvator.mfa.datatypes.FluxRatioConstraintsDatatype;
import org.valvator.mfa.operations.MFAOperation;
import org.valvator.mfa.saveload.report.Fonts;
import org.valvator.mfa.saveload.report.HeaderAndFooter;
import org.valvator.mfa.saveload.serializers.ExpMeasuredFluxesSerializer;
import org.valvator.simulation.datatypes.EnvironmentalConditionsDataType;

import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import pt.uminho.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.SteadyStateModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.ExpMeasuredFluxes;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.methods.MFAApproaches;
import pt.uminho.ceb.biosystems.mew.core.simulation.mfa.properties.MFASystemType;

/**
 * Does the host's part: runs the CBFA operation with each approach on a small model, saves and
 * reloads a measured-flux set and writes a short PDF report.
 */
public class CBFAExample {

	/**
	 * A project whose model takes up A (at most 10) and turns it into biomass from C, directly
	 * (r2) or through B (r1, r3); B can also be excreted.
	 */
	public static Project project() {
		// Rows are the metabolites A, B and C; columns are the reactions in the order named below.
		// At steady state, uptake 10, r2 5 and excretion 2 give r1 = 5 from row A, r3 = 3 from row
		// B and growth = 8 from row C. Adding the rows shows that uptake always equals excretion
		// plus growth.
		double[][] stoichiometry = {
				{ 1, -1, -1, 0, 0, 0 },
				{ 0, 1, 0, -1, -1, 0 },
				{ 0, 0, 1, 1, 0, -1 } };
		// One instance serves as the bound of all five unrestricted reactions. The lower bound 0
		// keeps each of them irreversible.
		ReactionConstraint free = new ReactionConstraint(0, 1000);
		// Entries follow the reaction order. The cap of 10 on uptake is what limits growth and
		// excretion to at most 10.
		ReactionConstraint[] bounds = { new ReactionConstraint(0, 10), free, free, free, free, free };
		// "example" is the project folder name, and it reappears as the first folder of the
		// saved-file path in main.
		return new Project("example", new SteadyStateModel(new String[] { "A", "B", "C" }, new String[] { "uptake", "r1", "r2", "r3", "excretion", "growth" }, stoichiometry, bounds, "growth"));
	}

	/**
	 * Reads the arguments as id, number pairs, so fluxes("uptake", 10, "r2", 5) gives uptake 10.0
	 * and r2 5.0. An odd count runs past the array on its last pair, and a non-String id fails the
	 * cast. The tests also use it to build ratio coefficients.
	 */
	public static ExpMeasuredFluxes fluxes(Object... idsAndValues) {
		ExpMeasuredFluxes fluxes = new ExpMeasuredFluxes();
		for (int i = 0; i < idsAndValues.length; i += 2)
			fluxes.put((String) idsAndValues[i], ((Number) idsAndValues[i + 1]).doubleValue());
		return fluxes;
	}

	/**
	 * Calls the operation's port setters in port order, as the host does; the last one runs it.
	 */
	public static void run(Project project, ExpMeasuredFluxesDatatype measuredFluxes, FluxRatioConstraintsDatatype fluxRatioConstraints, MFASystemType systemType, MFAApproaches approach,
			EnvironmentalConditionsDataType environmentalConditions, Map<String, Double> objectiveFunction, boolean maximization, Double minimumPercentage, String minimumPercentageFlux,
			String fitting, Double alpha, boolean alternativeFluxesSolution, boolean computeSensitivity) {
		// A new operation for each call means no port values carry over from an earlier run; only
		// the project is shared. Every port has to be set before the final setter below.
		MFAOperation operation = new MFAOperation();
		operation.setProject(project);
		operation.setMeasuredFluxes(measuredFluxes);
		operation.setFluxRatioConstraints(fluxRatioConstraints);
		operation.setSystemType(systemType);
		operation.setApproach(approach);
		operation.setEnvironmentalConditions(environmentalConditions);
		operation.setObjectiveFunction(objectiveFunction);
		operation.setMaximization(maximization);
		operation.setMinimumPercentage(minimumPercentage);
		operation.setMinimumPercentageFlux(minimumPercentageFlux);
		operation.setFitting(fitting);
		operation.setAlpha(alpha);
		operation.setCalculateAlternativeFluxes(alternativeFluxesSolution);
		operation.setComputeSensitivity(computeSensitivity);
	}

	/**
	 * Writes one paragraph a line, with the plug-in's header and page numbers in an "art" box.
	 */
	public static void writeReport(OutputStream out, Collection<?> lines) throws Exception {
		// A4 is 595 by 842 points. The margins are 36 left and right, 72 top and bottom.
		Document document = new Document(PageSize.A4, 36, 36, 72, 72);
		PdfWriter writer = PdfWriter.getInstance(document, out);
		// The box spans x 36 to 559, the same width as the text column, and y 54 to 788.
		// HeaderAndFooterTest expects the header to touch its left or right edge and the page
		// number to sit at its centre, 297.5.
		writer.setBoxSize("art", new Rectangle(36, 54, 559, 788));
		writer.setPageEvent(new HeaderAndFooter());
		// Opening comes after the page event is registered, so the first page also gets its header
		// and footer.
		document.open();
		// Each element is printed with its own toString, so a null element throws here.
		for (Object line : lines)
			document.add(new Paragraph(line.toString(), Fonts.REGULAR));
		document.close();
	}

	public static void main(String[] args) throws Exception {
		Project project = project();
		// These four values cannot all hold, since uptake 10 would need growth plus excretion to
		// be 10, not 9. The runs below that use this set therefore have to fit it.
		ExpMeasuredFluxesDatatype measured = new ExpMeasuredFluxesDatatype(fluxes("uptake", 10, "r2", 5, "excretion", 2, "growth", 7), "glucose run", project);
		// None of these four runs uses measurements; 90.0 is the minimum percentage that the FVA
		// run applies to the objective.
		for (MFAApproaches approach : new MFAApproaches[] { MFAApproaches.linearProgramming, MFAApproaches.parsimonious, MFAApproaches.tightBounds, MFAApproaches.fva })
			run(project, null, null, null, approach, null, null, true, 90.0, null, null, null, false, false);
		run(project, measured, null, null, MFAApproaches.quadraticProgramming, null, null, false, null, null, null, null, false, false);
		// Overdetermined classic algebra with weighted fitting; alpha 10 is the weight setting the
		// test also uses.
		run(project, measured, null, MFASystemType.overdetermined, MFAApproaches.classicAlgebra, null, null, false, null, null, "mfaAlgebraWLSQfitting", 10.0, false, false);
		// With only uptake 10 and growth 7 measured, the balance leaves excretion at 3. Both flags
		// on also ask for alternative fluxes and sensitivities.
		run(project, new ExpMeasuredFluxesDatatype(fluxes("uptake", 10, "growth", 7), "partial", project), null, null, MFAApproaches.nullSpace, null, null, false, null, null, null, null, true, true);
		project.getElementLists().forEach((list, boxes) -> System.out.println(list + ":\n  " + boxes));

		// Must run before the serializer is built, because the serializer asks the shared manager
		// for the workspace.
		SaveLoadManager.getInstance().setWorkspace(new File("target").getAbsolutePath());
		ExpMeasuredFluxesSerializer serializer = new ExpMeasuredFluxesSerializer();
		serializer.buildAndSerialize(measured);
		// Expected file: <workspace>/example/datatypes/<prefix>.<encoded name>.ss. URL encoding
		// turns "glucose run" into "glucose+run".
		File saved = new File(serializer.getWorkspace(), "example/datatypes/" + serializer.getPrefix() + "." + serializer.convertName(measured.getName()) + ".ss");
		// The load goes against a newly built project's model box, so the reloaded set joins that
		// project's lists, not those of project.
		System.out.println("Reloaded: " + serializer.load(saved, project().getModelBox()));

		try (OutputStream out = new FileOutputStream("target/cbfa-report.pdf")) {
			// One paragraph per element list, printed as that list's text.
			writeReport(out, project.getElementLists().values());
		}
		System.out.println("Report written to target/cbfa-report.pdf");
	}
}
