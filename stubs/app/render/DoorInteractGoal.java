// Stand-in for the game's DoorInteractGoal (host class missing from the first commit).
package app.render;

public abstract class DoorInteractGoal extends AIBase {
    protected MobEntity mob;
    protected BlockPos doorPos = BlockPos.ORIGIN;
    protected DoorBlock doorInteract;

    public DoorInteractGoal(MobEntity mob) {
        this.mob = mob;
    }
}
