// Stand-in for the game's ShulkerBoxBlock, the shulker box block (host class missing from the first commit).
package app.render;

public class ShulkerBoxBlock extends AbstractTileBlock {
    public static final DirectionProperty FACING = DirectionProperty.create("facing");

    protected ShulkerBoxBlock() {
        super(Block2.PUMPKIN);
    }

    public static EnumDyeColor getColor(Item item) {
        return EnumDyeColor.PURPLE;
    }

    public static EnumDyeColor getVariant(Block block) {
        return EnumDyeColor.PURPLE;
    }

    @Override
    public TileEntity createNewTileEntity(World world, int meta) {
        return new ShulkerBoxBlockEntity();
    }
}
