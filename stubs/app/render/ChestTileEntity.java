// Stand-in for the game's ChestTileEntity, the chest's block entity (host class missing from the first commit).
package app.render;

public class ChestTileEntity extends TileEntity {
    public ChestTileEntity northChest;
    public ChestTileEntity eastChest;
    public ChestTileEntity westChest;
    public ChestTileEntity southChest;
    public float lidAngle;
    public float prevLidAngle;
    public int playersUsing;
    private final ChestBlock.ChestType chestType;

    public ChestTileEntity(ChestBlock.ChestType chestType) {
        this.chestType = chestType;
    }

    public ChestBlock.ChestType getChestType() {
        return this.chestType;
    }

    public void findNeighbors() {
    }
}
