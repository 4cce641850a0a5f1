// Stand-in for the game's abilities of a player (host class missing from the first commit): what the player
// may do and how fast it flies and walks. The packet of the same data is PlayerAbilities.
package app.render;

public class Abilities {
    public boolean invulnerable;
    public boolean flying;
    public boolean allowFlying;
    public boolean isCreativeMode;
    public boolean allowEdit = true;
    private float flySpeed = 0.05F;
    private float walkSpeed = 0.1F;

    public float getFlySpeed() {
        return this.flySpeed;
    }

    public float getWalkSpeed() {
        return this.walkSpeed;
    }

    public void readFromNBT(CompoundTag compound) {
    }

    public void writeToNBT(CompoundTag compound) {
    }
}
