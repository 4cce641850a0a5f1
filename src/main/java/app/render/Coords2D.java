package app.render;

public class Coords2D {
    public final int x;
    public final int z;

    public Coords2D(int x, int z) {
        this.x = x;
        this.z = z;
    }
}
