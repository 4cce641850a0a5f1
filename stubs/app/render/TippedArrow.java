// Stand-in for the game's TippedArrow, the arrow a bow looses (host class missing from the first commit).
package app.render;

public class TippedArrow extends AbstractArrow {
    public TippedArrow(World world) {
        super(world);
    }

    /** Loosed from the shooter's eyes in its look, at that speed. */
    public TippedArrow(World world, LivingEntity shooter, float velocity) {
        this(world);
        this.owner = shooter;
        this.setPosition(shooter.posX, shooter.posY + shooter.getEyeHeight() - 0.1D, shooter.posZ);
        Vec3d direction = shooter.getLook(1.0F);
        this.motionX = direction.x * velocity;
        this.motionY = direction.y * velocity;
        this.motionZ = direction.z * velocity;
    }
}
