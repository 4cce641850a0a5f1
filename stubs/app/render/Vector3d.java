// Stand-in for a vecmath-style double 3-tuple bundled with the game (host class missing from the first commit).
package app.render;

public abstract class Vector3d {
    public double x;
    public double y;
    public double z;

    public Vector3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3d(double[] t) {
        this(t[0], t[1], t[2]);
    }

    public Vector3d(Vector3d t) {
        this(t.x, t.y, t.z);
    }

    public Vector3d(Vector3Base t) {
        this(t.x, t.y, t.z);
    }

    public Vector3d() {
    }
}
