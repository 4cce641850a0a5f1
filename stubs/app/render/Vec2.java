// Stand-in for a vecmath-style double 2-tuple bundled with the game (host class missing from the first commit).
package app.render;

public abstract class Vec2 {
    public double x;
    public double y;

    public Vec2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Vec2(double[] t) {
        this(t[0], t[1]);
    }

    public Vec2(Vec2 t) {
        this(t.x, t.y);
    }

    public Vec2(IntVec2 t) {
        this(t.x, t.y);
    }

    public Vec2() {
    }
}
