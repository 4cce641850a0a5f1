// Stand-in for the game's API marker annotation (host class missing from the first commit).
package app.render;

public @interface Api {
}
