// Stand-in for a vecmath-style float 3D point bundled with the game (host class missing from the first commit).
package app.render;

public class Vector3f3 extends Vector3Base {
}
