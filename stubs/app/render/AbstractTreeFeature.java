// Stand-in for the game's AbstractTreeFeature, the base of tree features (host class missing from the first commit).
package app.render;

import java.util.Random;

public class AbstractTreeFeature extends Feature {
    public AbstractTreeFeature(boolean notify) {
        super(notify);
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        return false;
    }

    protected boolean isReplaceable(Block block) {
        return block.getDefaultState().getMaterial() == Block2.AIR;
    }

    public void postProcess(World world, Random rand, BlockPos pos) {
    }
}
