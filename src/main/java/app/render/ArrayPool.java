/*
 * Keeps up to maxPoolSize spare arrays of one component type for reuse; obtain hands out the most
 * recently recycled array, or a new one, and recycle puts arrays back, both synchronized on the
 * pool.
 */
package app.render;

import java.lang.reflect.Array;
import java.util.ArrayDeque;

public class ArrayPool {
	private Class componentType = null;
	private int maxPoolSize = 0;
	private final ArrayDeque pool = new ArrayDeque();

	public ArrayPool(Class componentType, int maxPoolSize) {
		this.componentType = componentType;
		this.maxPoolSize = maxPoolSize;
	}

	public synchronized Object obtain(int minSize) {
		Object buffer = pool.pollLast();
		// The result can be longer than minSize: a recycled length-64 array satisfies obtain(10),
		// so callers must not rely on the array's length.
		if (buffer == null || Array.getLength(buffer) < minSize) {
			buffer = Array.newInstance(this.componentType, minSize);
		}
		return buffer;
	}

	public synchronized void recycle(Object buffer) {
		if (buffer != null) {
			Class compType = buffer.getClass().getComponentType();
			// A non-array object has a null component type, so it is rejected here as well.
			if (compType != this.componentType) {
				throw new IllegalArgumentException("Wrong component type");
			}
			// Once the pool holds maxPoolSize arrays, extra ones are dropped; with a maxPoolSize
			// of 0 nothing is ever kept.
			if (pool.size() < maxPoolSize) {
				pool.add(buffer);
			}
		}

	}
}
