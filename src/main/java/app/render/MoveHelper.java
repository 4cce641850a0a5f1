/*
 * Turns movement requests into per-tick mob input. setMoveTo and strafe record a request and set
 * action, and onUpdateMoveHelper applies it each tick and sets action back to WAIT, so a request
 * must be renewed every tick to keep moving. MOVE_TO switches to JUMPING when the goal is above
 * step height and close horizontally, and JUMPING keeps speed until the mob lands. copyFrom
 * transfers one helper's pending request to another.
 */
package app.render;

public class MoveHelper {
    protected final MobEntity mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speed;
    protected float moveForward;
    protected float moveStrafe;
    public Action action = Action.WAIT;

    public MoveHelper(MobEntity entitylivingIn) {
        this.mob = entitylivingIn;
    }

    public boolean isUpdating() {
        return this.action == Action.MOVE_TO;
    }

    public double getSpeed() {
        return this.speed;
    }

    public void setMoveTo(double x, double y, double z, double speedIn) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speed = speedIn;
        this.action = Action.MOVE_TO;
    }

    public void strafe(float forward, float strafe) {
        this.action = Action.STRAFE;
        this.moveForward = forward;
        this.moveStrafe = strafe;
        // Strafing speed is fixed at 0.25 of the movement speed attribute.
        this.speed = 0.25D;
    }

    public void copyFrom(MoveHelper helper) {
        this.action = helper.action;
        this.wantedX = helper.wantedX;
        this.wantedY = helper.wantedY;
        this.wantedZ = helper.wantedZ;
        // The copied speed is raised to at least 1.0.
        this.speed = Math.max(helper.speed, 1.0D);
        this.moveForward = helper.moveForward;
        this.moveStrafe = helper.moveStrafe;
    }

    public void onUpdateMoveHelper() {
        if (this.action == Action.STRAFE) {
            float f = (float)this.mob.getAttribute(Attributes.MOVEMENT_SPEED).getValue();
            float f1 = (float)this.speed * f;
            float f2 = this.moveForward;
            float f3 = this.moveStrafe;
            // Input is scaled down only when its length is over 1, e.g. forward 1 and strafe 1
            // have length 1.414, so a diagonal is no faster than a straight move.
            float f4 = MathHelper.sqrt(f2 * f2 + f3 * f3);
            if (f4 < 1.0F) {
                f4 = 1.0F;
            }

            f4 = f1 / f4;
            f2 = f2 * f4;
            f3 = f3 * f4;
            // Rotates the local forward and strafe amounts by yaw (0.017453292 turns degrees to
            // radians) into world x and z offsets, used to probe the block the mob would step
            // into.
            float f5 = MathHelper.sin(this.mob.yaw * 0.017453292F);
            float f6 = MathHelper.cos(this.mob.yaw * 0.017453292F);
            float f7 = f2 * f6 - f3 * f5;
            float f8 = f3 * f6 + f2 * f5;
            PathNavigator pathnavigate = this.mob.getNavigator();
            if (pathnavigate != null) {
                NodeProcessor nodeprocessor = pathnavigate.getNodeProcessor();
                // If that block is not walkable, the strafe is replaced by plain forward movement
                // at the base attribute speed.
                if (nodeprocessor != null && nodeprocessor.getPathNodeType(this.mob.world, MathHelper.floor(this.mob.posX + f7), MathHelper.floor(this.mob.posY), MathHelper.floor(this.mob.posZ + f8)) != PathNodeType.WALKABLE) {
                    this.moveForward = 1.0F;
                    this.moveStrafe = 0.0F;
                    f1 = f;
                }
            }

            this.mob.setSpeed(f1);
            this.mob.setMoveForward(this.moveForward);
            this.mob.setMoveStrafing(this.moveStrafe);
            this.action = MoveHelper.Action.WAIT;
        } else if (this.action == MoveHelper.Action.MOVE_TO) {
            // WAIT is set first so the request is used once, even on the early return below.
            this.action = MoveHelper.Action.WAIT;
            double d0 = this.wantedX - this.mob.posX;
            double d1 = this.wantedZ - this.mob.posZ;
            double d2 = this.wantedY - this.mob.posY;
            double d3 = d0 * d0 + d2 * d2 + d1 * d1;
            // Goals within 0.0005 blocks (the square of 0.0005 is 2.5e-7) count as reached and
            // stop forward input.
            if (d3 < 2.500000277905201E-7D) {
                this.mob.setMoveForward(0.0F);
                return;
            }

            float f9 = (float)(MathHelper.atan2(d1, d0) * 57.29577951308232D) - 90.0F;
            // Yaw turns at most 90 degrees per tick toward the goal.
            this.mob.yaw = this.limitAngle(this.mob.yaw, f9, 90.0F);
            this.mob.setSpeed((float)(this.speed * this.mob.getAttribute(Attributes.MOVEMENT_SPEED).getValue()));
            // Jumps when the goal is higher than stepHeight and the horizontal squared distance is
            // under max(1, width).
            if (d2 > this.mob.stepHeight && d0 * d0 + d1 * d1 < Math.max(1.0F, this.mob.width)) {
                this.mob.getJumpControl().setJump();
                this.action = MoveHelper.Action.JUMPING;
            }
        } else if (this.action == MoveHelper.Action.JUMPING) {
            this.mob.setSpeed((float)(this.speed * this.mob.getAttribute(Attributes.MOVEMENT_SPEED).getValue()));
            if (this.mob.onGround) {
                this.action = MoveHelper.Action.WAIT;
            }
        } else {
            // WAIT zeroes forward input so the mob stops when no request arrived.
            this.mob.setMoveForward(0.0F);
        }

    }

    /**
     * Clamps the turn and keeps the result in 0..360, e.g. source 350, target 20, max 90:
     * wrap(-330)=30, so 380 becomes 20.
     */
    protected float limitAngle(float sourceAngle, float targetAngle, float maximumChange) {
        float f = MathHelper.wrapDegrees(targetAngle - sourceAngle);
        if (f > maximumChange) {
            f = maximumChange;
        }

        if (f < -maximumChange) {
            f = -maximumChange;
        }

        float f1 = sourceAngle + f;
        if (f1 < 0.0F) {
            f1 += 360.0F;
        } else if (f1 > 360.0F) {
            f1 -= 360.0F;
        }

        return f1;
    }

    public double getX() {
        return this.wantedX;
    }

    public double getY() {
        return this.wantedY;
    }

    public double getZ() {
        return this.wantedZ;
    }

    public static enum Action {
        WAIT,
        MOVE_TO,
        STRAFE,
        JUMPING;

        private Action() {
        }
    }
}
