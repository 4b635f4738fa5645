// A small stand-in for the AIBench host, written from this project's callers: warnings go to stderr.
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
