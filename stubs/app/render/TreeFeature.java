// Stand-in for the game's TreeFeature, the base of large trees with a trunk and leaves (host class missing from the first commit).
package app.render;

import java.util.Random;

public abstract class TreeFeature extends AbstractTreeFeature {
    protected final int baseHeight;
    protected int tallTrunkHeight;
    protected final BlockState trunkState;
    protected final BlockState leavesState;

    public TreeFeature(boolean notify, int baseHeight, int tallTrunkHeight, BlockState trunkState, BlockState leavesState) {
        super(notify);
        this.baseHeight = baseHeight;
        this.tallTrunkHeight = tallTrunkHeight;
        this.trunkState = trunkState;
        this.leavesState = leavesState;
    }

    protected int getRandomHeight(Random rand) {
        int height = rand.nextInt(3) + this.baseHeight;
        return this.tallTrunkHeight > 1 ? height + rand.nextInt(this.tallTrunkHeight) : height;
    }

    protected void placeLeafDisc(World world, BlockPos center, int radius) {
    }

    protected void placeLeafRing(World world, BlockPos center, int radius) {
    }

    protected boolean canPlace(World world, Random rand, BlockPos pos, int height) {
        return pos.getY() >= 1 && pos.getY() + height + 1 <= 256;
    }
}
