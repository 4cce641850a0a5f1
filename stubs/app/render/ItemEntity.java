// Stand-in for the game's ItemEntity (host class missing from the first commit).
package app.render;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;
    private String thrower;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.setPosition(x, y, z);
        this.item = stack;
    }

    public ItemStack getItem() {
        return this.item;
    }

    public void setPickupDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public void setDefaultPickupDelay() {
        this.pickupDelay = 10;
    }

    public boolean isPickupDelayed() {
        return this.pickupDelay > 0;
    }

    public void setExtendedLife() {
    }

    public void setThrower(String thrower) {
        this.thrower = thrower;
    }

    /** An item on the ground falls and slides to a stop; its pickup wait runs down. */
    @Override
    public void tick() {
        super.tick();
        if (this.pickupDelay > 0) {
            --this.pickupDelay;
        }
        if (!this.hasNoGravity()) {
            this.motionY -= 0.04D;
        }
        this.move(EntityType.SELF, this.motionX, this.motionY, this.motionZ);
        double friction = this.onGround ? 0.6D * 0.98D : 0.98D;
        this.motionX *= friction;
        this.motionY *= 0.98D;
        this.motionZ *= friction;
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
