// Stand-in for the game's ICamera (host interface missing from the first commit): the view frustum test.
package app.render;

public interface ICamera {
    boolean isBoundingBoxInFrustum(AxisAlignedBB box);

    boolean isBoxInFrustum(AxisAlignedBB box);

    void setPosition(double x, double y, double z);
}
