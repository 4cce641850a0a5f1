// Stand-in for the game's EyeOfEnder (host class missing from the first commit).
package app.render;

public class EyeOfEnder extends Entity {
    private BlockPos target;

    public EyeOfEnder(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    public void setTarget(BlockPos target) {
        this.target = target;
    }

    @Override
    protected void initDataTracker() {
    }

    @Override
    protected void readAdditional(CompoundTag compound) {
    }

    @Override
    protected void writeAdditional(CompoundTag compound) {
    }
}
