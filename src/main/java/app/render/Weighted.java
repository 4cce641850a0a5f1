/*
 * Contract for an entry with an integer weight and an associated item.
 */
package app.render;

public interface Weighted<T> {
	int getWeight();

	T getItem();
}
