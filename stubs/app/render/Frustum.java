// Stand-in for the game's Frustum (host class missing from the first commit): the view frustum. No projection is read, so
// every box counts as visible.
package app.render;

public class Frustum implements ICamera {
    private double x;
    private double y;
    private double z;

    @Override
    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean isBoundingBoxInFrustum(AxisAlignedBB box) {
        return true;
    }

    @Override
    public boolean isBoxInFrustum(AxisAlignedBB box) {
        return true;
    }
}
