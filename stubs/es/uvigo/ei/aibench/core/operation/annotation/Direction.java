// A small stand-in for the AIBench host, written from this project's callers.
package es.uvigo.ei.aibench.core.operation.annotation;

public enum Direction {
	INPUT
}
