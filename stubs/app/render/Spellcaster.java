// Stand-in for the game's Spellcaster (host class missing from the first commit).
package app.render;

public abstract class Spellcaster extends HostileMob {
    public Spellcaster(World world) {
        super(world);
    }

    public boolean isSpellcasting() {
        return false;
    }

    public boolean isArmsRaised() {
        return false;
    }

    public Vec3d[] getFrameOffsets(float partialTicks) {
        return new Vec3d[0];
    }

    protected SoundEvent getSpellSound() {
        return null;
    }

    protected enum SpellType {
        SUMMON_VEX,
        FANGS,
        WOLOLO
    }

    public class SpellcastingAI extends AIBase {
    }

    public abstract class SpellTask extends AIBase {
        protected int castingTicks;
        protected int nextCastTime;

        protected int getCastWarmupTime() {
            return 0;
        }

        protected abstract int getCastingTime();

        protected abstract int getCastingInterval();

        protected abstract void performSpell();

        protected abstract SoundEvent getSpellPrepareSound();

        protected abstract SpellType getSpellType();
    }
}
