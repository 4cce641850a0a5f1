// Stand-in for the game's AbstractArrow (host class missing from the first commit).
package app.render;

public abstract class AbstractArrow extends Entity {
    public Entity owner;
    public int shake;
    /** Damage per unit of speed. */
    public double damage = 2.0D;

    public AbstractArrow(World world) {
        super(world);
        this.setSize(0.5F, 0.5F);
    }

    /** Flies on with gravity; the first entity in its way takes damage by its speed, a block stops it. */
    @Override
    public void tick() {
        super.tick();
        double speed = Math.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
        RayTraceResult hit = AbstractArrow2.flightStep(this, this.owner);
        if (hit != null) {
            if (hit.entityHit != null) {
                if (hit.entityHit == Minecraft2.getInstance().player) {
                    // The player is hit by an arrow: the damage the server reports next comes from it.
                    EventDispatcher.post(new DamageTypeEvent(DamageTypeEvent.DamageType.ARROW));
                }
                LivingEntity.serverHit(hit.entityHit, DamageSource.indirect(this, this.owner == null ? this : this.owner).setProjectile(), (float) Math.ceil(speed * this.damage));
            }
            this.remove();
            return;
        }
        this.motionX *= 0.99D;
        this.motionY = this.motionY * 0.99D - 0.05D;
        this.motionZ *= 0.99D;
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
