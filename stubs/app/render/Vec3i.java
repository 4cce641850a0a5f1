// Stand-in for the game's Vec3i, an int 3-tuple (host class missing from the first commit).
package app.render;

public class Vec3i implements java.io.Serializable {
    public int x;
    public int y;
    public int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3i(int[] xyz) {
        this(xyz[0], xyz[1], xyz[2]);
    }

    public Vec3i(Vec3i v) {
        this(v.x, v.y, v.z);
    }

    public Vec3i() {
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
