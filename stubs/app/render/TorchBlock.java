// Stand-in for the game's TorchBlock, the torch block (host class missing from the first commit).
package app.render;

public class TorchBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST);

    protected TorchBlock() {
        super(Block2.TORCH);
    }

    protected boolean removeIfUnsupported(World world, BlockPos pos, BlockState state) {
        return true;
    }
}
