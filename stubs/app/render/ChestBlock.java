// Stand-in for the game's ChestBlock, the chest block (host class missing from the first commit).
package app.render;

public class ChestBlock extends AbstractTileBlock {
    public final ChestType chestType;

    protected ChestBlock(ChestType chestType) {
        super(Block2.WOOD_PLANKS);
        this.chestType = chestType;
    }

    @Override
    public TileEntity createNewTileEntity(World world, int meta) {
        return new ChestTileEntity(this.chestType);
    }

    /** Opened: its container screen shows the chest's slots over the player's. */
    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, AbstractPlayerEntity player, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!(world.getTileEntity(pos) instanceof ChestTileEntity)) {
            world.setTileEntity(pos, this.createNewTileEntity(world, 0));
        }
        Minecraft2.getInstance().displayGuiScreen(new StashScreen(player.inventory, (ChestTileEntity) world.getTileEntity(pos)));
        return true;
    }

    public BlockState refresh(World world, BlockPos pos, BlockState state) {
        return state;
    }

    public enum ChestType {
        BASIC,
        TRAP
    }
}
