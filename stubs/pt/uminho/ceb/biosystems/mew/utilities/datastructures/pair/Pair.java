// A small replacement, written from this project's callers.
package pt.uminho.ceb.biosystems.mew.utilities.datastructures.pair;

import java.io.Serializable;

public class Pair<A, B> implements Serializable {

	protected A a;
	protected B b;

	public Pair(A a, B b) {
		this.a = a;
		this.b = b;
	}

	public A getA() {
		return a;
	}

	public B getB() {
		return b;
	}

	public String toString() {
		return "(" + a + ", " + b + ")";
	}
}
