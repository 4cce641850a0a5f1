// Stand-in for the game's Path (host class missing from the first commit).
package app.render;

public class Path {
    private final PathPoint[] points;
    private PathPoint[] openPoints = new PathPoint[0];
    private PathPoint[] closedPoints = new PathPoint[0];
    private PathPoint target;
    private int currentPathIndex;

    public Path(PathPoint[] points) {
        this.points = points;
    }

    public void incrementPathIndex() {
        ++this.currentPathIndex;
    }

    public boolean isFinished() {
        return this.currentPathIndex >= this.points.length;
    }

    public PathPoint getFinalPathPoint() {
        return this.points.length > 0 ? this.points[this.points.length - 1] : null;
    }

    public PathPoint getPathPointFromIndex(int index) {
        return this.points[index];
    }

    public int getCurrentPathLength() {
        return this.points.length;
    }

    public int getCurrentPathIndex() {
        return this.currentPathIndex;
    }

    public Vec3d getCurrentPosition() {
        PathPoint point = this.points[this.currentPathIndex];
        return new Vec3d((double) point.x, (double) point.y, (double) point.z);
    }

    public PathPoint getTarget() {
        return this.target;
    }

    public PathPoint[] getOpenPoints() {
        return this.openPoints;
    }

    public PathPoint[] getClosedPoints() {
        return this.closedPoints;
    }
}
