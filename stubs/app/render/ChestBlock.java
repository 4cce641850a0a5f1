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

    public BlockState refresh(World world, BlockPos pos, BlockState state) {
        return state;
    }

    public enum ChestType {
        BASIC,
        TRAP
    }
}
