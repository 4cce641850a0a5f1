// Stand-in for the game's PistonBase, the piston base block (host class missing from the first commit).
package app.render;

public class PistonBase extends DirectionalBlock {
    public static final BlockProperty EXTENDED = BlockProperty.create("extended");

    protected PistonBase() {
        super(Block2.STONE_BRICKS);
    }

    public static boolean canPush(BlockState state, World world, BlockPos pos, EnumFacing facing, boolean destroyBlocks, EnumFacing moveDirection) {
        return state.getPushReaction() != PushReaction.BLOCK;
    }
}
