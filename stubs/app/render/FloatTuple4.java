// Stand-in for a vecmath-style float 4-tuple bundled with the game (host class missing from the first commit).
package app.render;

public abstract class FloatTuple4 {
    public float x;
    public float y;
    public float z;
    public float w;

    public FloatTuple4(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public FloatTuple4(float[] t) {
        this(t[0], t[1], t[2], t[3]);
    }

    public FloatTuple4(FloatTuple4 t) {
        this(t.x, t.y, t.z, t.w);
    }

    public FloatTuple4(MutableVec4 t) {
        this((float) t.x, (float) t.y, (float) t.z, (float) t.w);
    }

    public FloatTuple4() {
    }
}
