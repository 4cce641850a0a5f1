// Stand-in for the game's BlockStrength, the base of crop blocks that grow with age (host class missing from the first commit).
package app.render;

public abstract class BlockStrength extends BlockBush {
    protected BlockStrength() {
        super(Block2.TALL_GRASS);
    }

    protected abstract IntegerProperty getAgeProperty();

    public int getMaxAge() {
        return 7;
    }

    protected abstract Item getSeed();

    protected abstract Item getCrop();

    protected int getGrowthAmount(World world) {
        return 1;
    }

    // As HarvestGoal reads it: the crop is fully grown and can be harvested.
    public boolean canGrow(BlockState state) {
        return state.getValue(this.getAgeProperty()) >= this.getMaxAge();
    }
}
