// Stand-in for the game's EnchantingTableTile, the enchanting table's block entity (host class missing from the first commit).
package app.render;

public class EnchantingTableTile extends TileEntity {
    public int tickCount;
    public float flipAngle;
    public float prevFlipAngle;
    public float openness;
    public float prevOpenness;
    public float bookRotation;
    public float prevBookRotation;
    private String customName;

    public void setCustomName(String name) {
        this.customName = name;
    }
}
