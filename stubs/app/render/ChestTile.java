// Stand-in for the game's ChestTile, the ender chest's block entity (host class missing from the first commit).
package app.render;

public class ChestTile extends TileEntity {
    public float lidAngle;
    public float prevLidAngle;
}
