// Stand-in for a vecmath-style float 2-tuple bundled with the game (host class missing from the first commit).
package app.render;

public abstract class IntVec2 {
    public float x;
    public float y;

    public IntVec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public IntVec2(float[] t) {
        this(t[0], t[1]);
    }

    public IntVec2(IntVec2 t) {
        this(t.x, t.y);
    }

    public IntVec2(Vec2 t) {
        this((float) t.x, (float) t.y);
    }

    public IntVec2() {
    }
}
