/*
 * Air refills to 300 whenever the mob is dead or in water and otherwise drops by one per base
 * tick. It is read before super.baseTick, so any change the parent makes to air that tick is
 * replaced. canSpawnHere needs only a bounding box free of entity collisions, despawning is
 * allowed and pushing is refused.
 */
package app.render;

public abstract class FlyingMob extends MobEntity implements Marker3 {
    public FlyingMob(final World worldIn) {
        super(worldIn);
    }

    @Override
    public boolean isUsingSpecialItem() {
        return true;
    }

    @Override
    public boolean getCanSpawnHere() {
        return true;
    }

    @Override
    public boolean canSpawnHere() {
        return this.world.checkNoEntityCollision(this.getBoundingBox(), this);
    }

    @Override
    public int getAmbientSoundInterval() {
        return 120;
    }

    @Override
    protected boolean canDespawn() {
        return true;
    }

    @Override
    protected int getExperienceReward(final AbstractPlayerEntity player) {
        return 1 + this.world.rand.nextInt(3);
    }

    @Override
    public void baseTick() {
        int i = this.getAir();
        super.baseTick();

        if (this.isAlive() && !this.isInWater()) {
            this.setAir(--i);

            // Twenty ticks below zero reach -20, which resets air to 0 and deals 2 drowning
            // damage, so the damage repeats every 20 ticks.
            if (this.getAir() == -20) {
                this.setAir(0);
                this.attackEntityFrom(DamageSource.DROWN, 2.0F);
            }
        } else
            this.setAir(300);
    }

    @Override
    public boolean canBePushed() {
        return false;
    }
}
