// Stand-in for a vecmath-style double 4D point bundled with the game (host class missing from the first commit).
package app.render;

public class Vector4d2 extends MutableVec4 {
}
