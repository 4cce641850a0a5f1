/*
 * Turns a mob's head toward a requested point. Callers set a target each tick with setLookAtEntity
 * or setLookPosition, and onUpdateLook consumes it once by clearing hasTarget. When no request
 * arrives, the head eases back toward the body yaw. Each turn is capped by the stored speeds
 * through rotateTowards.
 */
package app.render;

public class LookHelper {
    private final MobEntity mob;
    private float yawSpeed;
    private float pitchSpeed;
    private boolean hasTarget;
    private double targetX;
    private double targetY;
    private double targetZ;

    public LookHelper(MobEntity mob) {
        this.mob = mob;
    }

    public void setLookAtEntity(Entity entity, float yawSpeed, float pitchSpeed) {
        this.targetX = entity.posX;
        // Living entities are aimed at eye level; other entities at the vertical middle of their
        // bounding box.
        if (entity instanceof LivingEntity) {
            this.targetY = entity.posY + entity.getEyeHeight();
        } else {
            this.targetY = (entity.getBoundingBox().minY + entity.getBoundingBox().maxY) / 2.0D;
        }

        this.targetZ = entity.posZ;
        this.yawSpeed = yawSpeed;
        this.pitchSpeed = pitchSpeed;
        this.hasTarget = true;
    }

    public void setLookPosition(double x, double y, double z, float yawSpeed, float pitchSpeed) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.yawSpeed = yawSpeed;
        this.pitchSpeed = pitchSpeed;
        this.hasTarget = true;
    }

    public void onUpdateLook() {
        // Pitch restarts from 0 every update, so the turn toward f1 starts from level, and a mob
        // with no request looks level.
        this.mob.pitch = 0.0F;
        if (this.hasTarget) {
            this.hasTarget = false;
            double d0 = this.targetX - this.mob.posX;
            double d1 = this.targetY - (this.mob.posY + this.mob.getEyeHeight());
            double d2 = this.targetZ - this.mob.posZ;
            double d3 = MathHelper.sqrt(d0 * d0 + d2 * d2);
            // atan2(dz, dx) is the angle from the +X axis; 57.2957... converts radians to degrees,
            // and subtracting 90 shifts it onto the mob's yaw scale. Pitch is negated, so a point
            // above eye level gives negative pitch.
            float f = (float)(MathHelper.atan2(d2, d0) * 57.29577951308232D) - 90.0F;
            float f1 = (float)(-(MathHelper.atan2(d1, d3) * 57.29577951308232D));
            this.mob.pitch = this.rotateTowards(this.mob.pitch, f1, this.pitchSpeed);
            this.mob.prevRotationYawHead = this.rotateTowards(this.mob.prevRotationYawHead, f, this.yawSpeed);
        } else {
            // With no request this tick, the head yaw returns toward the body at up to 10 degrees
            // per call.
            this.mob.prevRotationYawHead = this.rotateTowards(this.mob.prevRotationYawHead, this.mob.renderYawOffset, 10.0F);
        }

        float f4 = MathHelper.wrapDegrees(this.mob.prevRotationYawHead - this.mob.renderYawOffset);
        // While the mob follows a path, the head stays within 75 degrees of the body, e.g. body 0
        // and head 100 is set to 75.
        if (!this.mob.getNavigator().isDone()) {
            if (f4 < -75.0F) {
                this.mob.prevRotationYawHead = this.mob.renderYawOffset - 75.0F;
            }

            if (f4 > 75.0F) {
                this.mob.prevRotationYawHead = this.mob.renderYawOffset + 75.0F;
            }
        }

    }

    private float rotateTowards(float current, float target, float maxChange) {
        // wrapDegrees picks the short way round, e.g. current 350 and target 10 gives +20, then
        // the difference is capped at plus or minus maxChange.
        float f = MathHelper.wrapDegrees(target - current);
        if (f > maxChange) {
            f = maxChange;
        }

        if (f < -maxChange) {
            f = -maxChange;
        }

        return current + f;
    }

    public boolean isLooking() {
        return this.hasTarget;
    }

    public double getTargetX() {
        return this.targetX;
    }

    public double getTargetY() {
        return this.targetY;
    }

    public double getTargetZ() {
        return this.targetZ;
    }
}
