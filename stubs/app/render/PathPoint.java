// Stand-in for the game's PathPoint (host class missing from the first commit).
package app.render;

public class PathPoint {
    public final int x;
    public final int y;
    public final int z;
    public float cost;
    public PathNodeType label;

    public PathPoint(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
