// Stand-in for the game's EnchantingTableTile, the enchanting table's block entity (host class missing from the first commit).
package app.render;

public class EnchantingTableTile extends TileEntity implements Nameable {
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

    @Override
    public String getName() {
        return this.hasCustomName() ? this.customName : "container.enchant";
    }

    @Override
    public boolean hasCustomName() {
        return this.customName != null && !this.customName.isEmpty();
    }

    @Override
    public TextComponent getDisplayName() {
        return this.hasCustomName() ? new ChatMessage2(this.getName()) : new TextComponentTranslation(this.getName());
    }

    @Override
    public ComparatorLogic createContainer(Inventory playerInventory, AbstractPlayerEntity player) {
        return null;
    }

    @Override
    public String getGuiId() {
        return "minecraft:enchanting_table";
    }
}
