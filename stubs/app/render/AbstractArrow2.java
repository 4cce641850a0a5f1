// Stand-in for the game's thrown projectile base (host class missing from the first commit).
package app.render;

public abstract class AbstractArrow2 extends Entity {
    private LivingEntity thrower;

    public AbstractArrow2(World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public AbstractArrow2(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    public AbstractArrow2(World world, LivingEntity thrower) {
        this(world, thrower.posX, thrower.posY + (double) thrower.getEyeHeight() - 0.1D, thrower.posZ);
        this.thrower = thrower;
    }

    public static void registerFixes(DataFixer fixer, String name) {
    }

    /** Sets off in the shooter's look, turned up by the offset, at that speed. */
    public void shoot(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        Vec3d direction = this.getVectorForRotation(pitch + pitchOffset, yaw);
        this.motionX = direction.x * velocity + shooter.motionX;
        this.motionY = direction.y * velocity + (shooter.onGround ? 0.0D : shooter.motionY);
        this.motionZ = direction.z * velocity + shooter.motionZ;
    }

    public LivingEntity getShooter() {
        return this.thrower;
    }

    protected float getGravityVelocity() {
        return 0.03F;
    }

    public void handleStatus(byte status) {
    }

    protected abstract void onImpact(RayTraceResult hit);

    /** Flies on; the first block or entity in its way is hit, and then it is gone. */
    @Override
    public void tick() {
        super.tick();
        RayTraceResult hit = flightStep(this, this.thrower);
        if (hit != null) {
            this.onImpact(hit);
            if (this instanceof ThrownPotion) {
                splash(((ThrownPotion) this).getPotion(), this, hit);
            }
            this.remove();
            return;
        }
        this.motionX *= 0.99D;
        this.motionY = this.motionY * 0.99D - this.getGravityVelocity();
        this.motionZ *= 0.99D;
    }

    /**
     * The server's part of a potion landing: living entities within 4 blocks get its effects, the
     * weaker the farther (full on the one hit); instant ones act at once.
     */
    private static void splash(ItemStack potion, AbstractArrow2 thrown, RayTraceResult hit) {
        for (LivingEntity entity : thrown.world.getEntitiesWithinAABB(LivingEntity.class, thrown.getBoundingBox().grow(4.0D, 2.0D, 4.0D))) {
            double distanceSq = thrown.distanceSqToEntity(entity);
            if (!entity.canBeHitWithPotion() || distanceSq >= 16.0D) {
                continue;
            }
            double strength = entity == hit.entityHit ? 1.0D : 1.0D - Math.sqrt(distanceSq) / 4.0D;
            for (PotionEffect effect : PotionUtils.getEffectsFromStack(potion)) {
                if (effect.getPotion().isInstant()) {
                    effect.getPotion().affectEntity(thrown, thrown.getShooter(), entity, effect.getAmplifier(), strength);
                } else if ((int) (strength * effect.getDuration() + 0.5D) > 20) {
                    entity.addPotionEffect(new PotionEffect(effect.getPotion(), (int) (strength * effect.getDuration() + 0.5D), effect.getAmplifier()));
                }
            }
        }
    }

    /**
     * What the projectile meets on its way this tick (the nearest entity before any block, not the
     * shooter in its first ticks), or else moves it the whole way and returns null.
     */
    static RayTraceResult flightStep(Entity projectile, Entity shooter) {
        Vec3d start = new Vec3d(projectile.posX, projectile.posY, projectile.posZ);
        Vec3d end = new Vec3d(projectile.posX + projectile.motionX, projectile.posY + projectile.motionY, projectile.posZ + projectile.motionZ);
        RayTraceResult hit = projectile.world.rayTraceBlocks(start, end);
        Vec3d reach = hit != null ? hit.hitVec : end;
        double nearest = Double.MAX_VALUE;
        AxisAlignedBB path = projectile.getBoundingBox().expand(projectile.motionX, projectile.motionY, projectile.motionZ).grow(1.0D);
        for (Entity entity : projectile.world.getEntitiesWithinAABBExcludingEntity(projectile, path)) {
            if (!entity.canBeCollidedWith() || entity == shooter && projectile.ticksAlive < 5) {
                continue;
            }
            RayTraceResult onEntity = entity.getBoundingBox().grow(0.3D).calculateIntercept(start, reach);
            if (onEntity != null && start.distanceTo(onEntity.hitVec) < nearest) {
                nearest = start.distanceTo(onEntity.hitVec);
                hit = new RayTraceResult(entity, onEntity.hitVec);
            }
        }
        if (hit != null) {
            projectile.setPosition(hit.hitVec.x, hit.hitVec.y, hit.hitVec.z);
            return hit;
        }
        projectile.setPosition(end.x, end.y, end.z);
        return null;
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
