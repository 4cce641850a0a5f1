// Stand-in for the game's GroundNavigator (host class missing from the first commit).
package app.render;

public class GroundNavigator extends PathNavigator {
    private boolean breakDoors;

    public GroundNavigator(MobEntity mob, World world) {
        super(mob, world);
    }

    public void setBreakDoors(boolean breakDoors) {
        this.breakDoors = breakDoors;
    }
}
