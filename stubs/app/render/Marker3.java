// Stand-in for the game's Marker3 (host class missing from the first commit).
package app.render;

public interface Marker3 {
}
