/*
 * Places the configured block only when logs sit directly above and below, the cell itself is air
 * or log, exactly three horizontal neighbours are logs and exactly one is air. The placed state is
 * then passed to world.updateBlock. It returns false when the vertical or centre checks fail, and
 * true otherwise, even when nothing was placed.
 */
package app.render;

import java.util.Random;

/*
Places the block where logs lie above, below and on three sides, with air on the fourth side
 */
public class BlockBridgeFeature extends Feature {
    /**
     * Holds a Block rather than a state; its default state is what gets placed.
     */
    private final Block state;

    public BlockBridgeFeature(Block block) {
        this.state = block;
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        if (world.getBlockState(pos.up()).getBlock() != Blocks.logBlock) {
            return false;
        } else if (world.getBlockState(pos.down()).getBlock() != Blocks.logBlock) {
            return false;
        }
        BlockState iblockstate = world.getBlockState(pos);
        if (iblockstate.getMaterial() != Block2.AIR && iblockstate.getBlock() != Blocks.logBlock) {
            return false;
        }

        // Logs and air are counted separately because a neighbour can be neither; e.g. three logs
        // and one stone give wallsEmpty 0, so nothing is placed.
        int wallsLog = 0;

        if (world.getBlockState(pos.west()).getBlock() == Blocks.logBlock) {
            wallsLog++;
        }
        if (world.getBlockState(pos.east()).getBlock() == Blocks.logBlock) {
            wallsLog++;
        }
        if (world.getBlockState(pos.north()).getBlock() == Blocks.logBlock) {
            wallsLog++;
        }
        if (world.getBlockState(pos.south()).getBlock() == Blocks.logBlock) {
            wallsLog++;
        }

        int wallsEmpty = 0;

        if (world.isAirBlock(pos.west())) {
            wallsEmpty++;
        }
        if (world.isAirBlock(pos.east())) {
            wallsEmpty++;
        }
        if (world.isAirBlock(pos.north())) {
            wallsEmpty++;
        }
        if (world.isAirBlock(pos.south())) {
            wallsEmpty++;
        }

        if (wallsLog == 3 && wallsEmpty == 1) {
            BlockState iblockstate1 = this.state.getDefaultState();
            world.setBlockState(pos, iblockstate1, 2);
            world.updateBlock(pos, iblockstate1, rand);
        }

        return true;
    }
}
