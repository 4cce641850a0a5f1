// Stand-in for the game's FacingTile, the end portal's block entity (host class missing from the first commit).
package app.render;

public class FacingTile extends TileEntity {
    public boolean isUpFacing(EnumFacing facing) {
        return facing == EnumFacing.UP;
    }
}
