// Stand-in for the game's Feature, the base of world-generation features (host class missing from the first commit).
package app.render;

import java.util.Random;

public abstract class Feature {
    private final boolean doBlockNotify;

    public Feature() {
        this(false);
    }

    public Feature(boolean notify) {
        this.doBlockNotify = notify;
    }

    public abstract boolean generate(World world, Random rand, BlockPos pos);

    public void setDecorationDefaults() {
    }

    protected void setBlock(World world, BlockPos pos, BlockState state) {
        world.setBlockState(pos, state, this.doBlockNotify ? 3 : 2);
    }
}
