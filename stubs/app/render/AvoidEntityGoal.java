// Stand-in for the game's AvoidEntityGoal (host class missing from the first commit).
package app.render;

public class AvoidEntityGoal<T extends Entity> extends AIBase {
    protected final Creature mob;
    protected final Class<T> classToAvoid;
    protected final float avoidDistance;
    protected final double farSpeed;
    protected final double nearSpeed;
    protected T closestEntity;

    public AvoidEntityGoal(Creature mob, Class<T> classToAvoid, float avoidDistance, double farSpeed, double nearSpeed) {
        this.mob = mob;
        this.classToAvoid = classToAvoid;
        this.avoidDistance = avoidDistance;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        this.setMutexBits(1);
    }
}
