// Stand-in for the game's AbstractArrow (host class missing from the first commit).
package app.render;

public abstract class AbstractArrow extends Entity {
    public Entity owner;
    public int shake;

    public AbstractArrow(World world) {
        super(world);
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
