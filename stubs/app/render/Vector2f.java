// Stand-in for a vecmath-style float 2D point bundled with the game (host class missing from the first commit).
package app.render;

public class Vector2f extends IntVec2 {
}
