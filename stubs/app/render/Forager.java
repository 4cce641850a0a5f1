// Stand-in for the game's Forager (host class missing from the first commit).
package app.render;

public interface Forager {
}
