/*
 * Creature base whose fall override does nothing, whose ambient, hurt and death sounds are null,
 * and which reports an ambient interval of 120 and refuses despawning through canDespawn.
 */
package app.render;

import javax.annotation.Nullable;

public abstract class SilentMob extends Creature implements Marker3 {
    public SilentMob(final World worldIn) {
        super(worldIn);
    }

    @Override
    public void fall(final float distance, final float damageMultiplier) {
    }

    @Override
    @Nullable
    protected SoundEvent getAmbientSound() {
        return null;
    }

    @Override
    @Nullable
    protected SoundEvent getHurtSound(final DamageSource damageSourceIn) {
        return null;
    }

    @Override
    @Nullable
    protected SoundEvent getDeathSound() {
        return null;
    }

    @Override
    public int getAmbientSoundInterval() {
        return 120;
    }

    @Override
    protected boolean canDespawn() {
        return false;
    }
}
