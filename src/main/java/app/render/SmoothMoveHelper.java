/*
 * Flying variant of MoveHelper. A MOVE_TO request turns gravity off and steers yaw and pitch at
 * most 10 degrees per tick toward the goal, using flying speed in the air and movement speed on
 * the ground. Any other action, including the WAIT set after each request, restores gravity and
 * zeroes vertical and forward input, so flight needs a fresh request every tick.
 */
package app.render;

public class SmoothMoveHelper extends MoveHelper {
    public SmoothMoveHelper(MobEntity mobs) {
        super(mobs);
    }

    @Override
    public void onUpdateMoveHelper() {
        if (this.action == MoveHelper.Action.MOVE_TO) {
            this.action = MoveHelper.Action.WAIT;
            this.mob.setNoGravity(true);
            double d0 = this.wantedX - this.mob.posX;
            double d1 = this.wantedY - this.mob.posY;
            double d2 = this.wantedZ - this.mob.posZ;
            double d3 = d0 * d0 + d1 * d1 + d2 * d2;
            if (d3 < 2.500000277905201E-7D) {
                this.mob.setMoveVertical(0.0F);
                this.mob.setMoveForward(0.0F);
                return;
            }

            float f = (float)(MathHelper.atan2(d2, d0) * 57.29577951308232D) - 90.0F;
            this.mob.yaw = this.limitAngle(this.mob.yaw, f, 10.0F);
            float f4;
            if (this.mob.onGround) {
                f4 = (float)(this.speed * this.mob.getAttribute(Attributes.MOVEMENT_SPEED).getValue());
            } else {
                f4 = (float)(this.speed * this.mob.getAttribute(Attributes.FLYING_SPEED).getValue());
            }

            this.mob.setSpeed(f4);
            float f5 = (float)(-(MathHelper.atan2(d1, MathHelper.sqrt(d0 * d0 + d2 * d2)) * 57.29577951308232D));
            this.mob.pitch = this.limitAngle(this.mob.pitch, f5, 10.0F);
            // Vertical input is the full speed up or down by the sign of dy, however small dy is;
            // dy of exactly 0 moves down.
            this.mob.setMoveVertical(d1 > 0.0D ? f4 : -f4);
        } else {
            this.mob.setNoGravity(false);
            this.mob.setMoveVertical(0.0F);
            this.mob.setMoveForward(0.0F);
        }
    }
}
