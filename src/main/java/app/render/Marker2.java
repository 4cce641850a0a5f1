/*
 * Empty marker type. Resolver accepts an optional instance of it.
 */
package app.render;

public interface Marker2 {
}
