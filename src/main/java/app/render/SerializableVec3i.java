/*
 * Vec3i subclass that adds Serializable, with constructors that hand coordinates, an array or
 * another position straight to the parent.
 */
package app.render;

import java.io.Serializable;

public class SerializableVec3i extends Vec3i implements Serializable {
	static final long SERIAL_VERSION = 6149289077348153921L;

	public SerializableVec3i(int x, int y, int z) {
		super(x, y, z);
	}

	public SerializableVec3i(int[] xyz) {
		super(xyz);
	}

	public SerializableVec3i(Vec3i position) {
		super(position);
	}

	public SerializableVec3i() {
	}
}
