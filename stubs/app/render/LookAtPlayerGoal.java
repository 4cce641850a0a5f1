// Stand-in for the game's LookAtPlayerGoal (host class missing from the first commit).
package app.render;

public class LookAtPlayerGoal extends AIBase {
    protected final MobEntity mob;
    protected final float maxDistance;

    public LookAtPlayerGoal(MobEntity mob, float maxDistance) {
        this.mob = mob;
        this.maxDistance = maxDistance;
        this.setMutexBits(2);
    }
}
