// Stand-in for the game's guardian entity (host class missing from the first commit).
package app.render;

public abstract class HostileEntity extends HostileMob {
    private LivingEntity beamTarget;

    public HostileEntity(World world) {
        super(world);
    }

    public boolean hasBeamTarget() {
        return this.beamTarget != null;
    }

    public LivingEntity getBeamTarget() {
        return this.beamTarget;
    }

    public float getAttackProgress(float partialTicks) {
        return 0.0F;
    }

    public boolean isAmbientActive() {
        return false;
    }
}
