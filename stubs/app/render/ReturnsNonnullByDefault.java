// Stand-in for the game's non-null-returns default annotation (host class missing from the first commit).
package app.render;

public @interface ReturnsNonnullByDefault {
}
