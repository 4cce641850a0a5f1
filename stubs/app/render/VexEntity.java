// Stand-in for the game's VexEntity (host class missing from the first commit).
package app.render;

public class VexEntity extends HostileMob {
    private MobEntity owner;
    private BlockPos boundOrigin;

    public VexEntity(World world) {
        super(world);
    }

    public MobEntity getOwner() {
        return this.owner;
    }

    public void setOwner(MobEntity owner) {
        this.owner = owner;
    }

    public void setBoundOrigin(BlockPos boundOrigin) {
        this.boundOrigin = boundOrigin;
    }
}
