/*
 * Integer pair that adds Serializable to IntPair; each constructor passes its arguments to the
 * matching IntPair constructor.
 */
package app.render;

import java.io.Serializable;

public class IntVector extends IntPair implements Serializable {

	static final long SERIAL_ID = 9208072376494084954L;

	public IntVector(int i, int j) {
		super(i, j);
	}

	public IntVector(int[] ai) {
		super(ai);
	}

	public IntVector(IntPair other) {
		super(other);
	}

	public IntVector() {
		super();
	}

}
