// Stand-in for a vecmath-style float 3-tuple bundled with the game (host class missing from the first commit).
package app.render;

public abstract class Vector3Base {
    public float x;
    public float y;
    public float z;

    public Vector3Base(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3Base(float[] t) {
        this(t[0], t[1], t[2]);
    }

    public Vector3Base(Vector3Base t) {
        this(t.x, t.y, t.z);
    }

    public Vector3Base(Vector3d t) {
        this((float) t.x, (float) t.y, (float) t.z);
    }

    public Vector3Base() {
    }
}
