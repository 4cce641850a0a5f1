// Stand-in for the game's ColoredTileEntity, the bed's block entity that keeps its colour (host class missing from the first commit).
package app.render;

public class ColoredTileEntity extends TileEntity {
    private EnumDyeColor color = EnumDyeColor.RED;

    public void setColorFromItem(ItemStack stack) {
        this.color = EnumDyeColor.byId(stack.getMetadata());
    }

    public EnumDyeColor getColor() {
        return this.color;
    }
}
