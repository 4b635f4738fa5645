// A small stand-in for the AIBench host's workbench, written from this project's callers: the real
// host shows a warning in a dialog, this one prints it to standard error.
package es.uvigo.ei.aibench.workbench;

public class Workbench {

	private static final Workbench INSTANCE = new Workbench();

	public static Workbench getInstance() {
		return INSTANCE;
	}

	public void warn(String message) {
		System.err.println(message);
	}
}
