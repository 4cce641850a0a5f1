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

    /** The item falls, slowed by the air, and slides to a stop on the ground. */
    @Override
    public void tick() {
        super.tick();
        this.motionY -= 0.04D;
        this.move(EntityType.SELF, this.motionX, this.motionY, this.motionZ);
        float drag = this.onGround ? 0.6F * 0.98F : 0.98F;
        this.motionX *= drag;
        this.motionY *= 0.98D;
        this.motionZ *= drag;
        if (this.onGround) {
            this.motionY *= -0.5D;
        }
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
