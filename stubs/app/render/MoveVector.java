// Stand-in for the game's movement input vector, strafe (x) and forward (y) (host class missing from the first commit).
package app.render;

public class MoveVector {
    public final float x;
    public final float y;

    public MoveVector(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
