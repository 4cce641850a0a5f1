package app.render;

import com.mojang.authlib.GameProfile;

/**
 * Client-side copy of another player. It moves only toward positions received from outside, spread
 * over several ticks by travelTick.
 */
public class RemotePlayer extends ClientPlayerEntity {

    private int interpolationSteps;
    private double interpTargetX;
    private double interpTargetY;
    private double interpTargetZ;
    private double interpTargetYaw;
    private double interpTargetPitch;
    public double savedX;
    public double savedY;
    public double savedZ;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public boolean isActive;

    public RemotePlayer(World world, GameProfile profile) {
        super(world, profile);
        this.stepHeight = 1.0F;
        this.noClip = true;
        this.isActive = true;
        this.bedOffsetY = 0.25F;
    }

    @Override
    public boolean isInRangeSq(double d0) {
        // Render range scales with bounding-box size and falls back to 1 if the size is NaN. d0 is
        // compared squared. For example, an average edge of 0.6 gives 6, then 384 times the
        // weight.
        double d1 = this.getBoundingBox().getAverageEdgeLength() * 10.0D;

        if (Double.isNaN(d1)) {
            d1 = 1.0D;
        }

        d1 = d1 * 64.0D * getDistanceScale();
        return d0 < d1 * d1;
    }

    @Override
    public boolean attackEntityFrom(DamageSource damagesource, float f) {
        // Reports every hit as handled without applying it here.
        return true;
    }

    @Override
    public void setPositionAndRotation2(double d, double d1, double d2, float f, float f1, int i, boolean teleport) {
        // Keeps the previous received position so sendPositionIfMoved can choose between the last
        // two.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.posX = d;
        this.posY = d1;
        this.posZ = d2;
        this.interpTargetX = d;
        this.interpTargetY = d1;
        this.interpTargetZ = d2;
        this.interpTargetYaw = f;
        this.interpTargetPitch = f1;
        // Only records targets. The entity moves toward them one step per tick in travelTick, for
        // this many ticks.
        this.interpolationSteps = i;
    }

    @Override
    public void livingTick() {
        this.bedOffsetY = 0.0F;
        super.livingTick();
        this.prevLimbSwingAmount = this.limbSwingAmount;
        double d0 = this.posX - this.prevPosX;
        double d1 = this.posZ - this.prevPosZ;
        // Limb swing follows the horizontal distance moved this tick times 4, capped at 1, and
        // eases 40% of the way there each tick. For example, a move of 0.2 blocks gives 0.8.
        float f = MathHelper.sqrt(d0 * d0 + d1 * d1) * 4.0F;

        if (f > 1.0F) {
            f = 1.0F;
        }

        this.limbSwingAmount += (f - this.limbSwingAmount) * 0.4F;
        this.limbSwing += this.limbSwingAmount;
    }

    // Saves the current position, then moves to whichever of the last two received positions is closer to the local player.
    public void sendPositionIfMoved() {
        // Skipped while riding, or while all three received coordinates are still zero.
        if (!this.isRiding() && (this.posY != 0.0D || this.posX != 0.0D || this.posZ != 0.0D)) {
            this.savedX = this.posX;
            this.savedY = this.posY;
            this.savedZ = this.posZ;
            Vec3d vec3d = Minecraft2.getInstance().player.getPositionVec();
            Vec3d vec3d1 = new Vec3d(prevPosX, prevPosY, prevPosZ);
            Vec3d vec3d2 = new Vec3d(posX, posY, posZ);
            Vec3d vec3d3;

            // On a tie the previous received position is used.
            if (vec3d.squareDistanceTo(vec3d1) > vec3d.squareDistanceTo(vec3d2)) {
                vec3d3 = vec3d2;
            } else {
                vec3d3 = vec3d1;
            }

            this.setPosition(vec3d3.x, vec3d3.y, vec3d3.z);
        }
    }

    public void restorePosition() {
        // -999 marks an empty save. It is reset after restoring, so a second call does nothing
        // until the position is saved again.
        if (this.savedY != -999.0D && this.posY != 0.0D && this.posX != 0.0D && this.posZ != 0.0D) {
            this.setPosition(this.savedX, this.savedY, this.savedZ);
            this.savedY = -999.0D;
        }
    }

    @Override
    public void travelTick() {
        if (this.interpolationSteps > 0) {
            // Covers 1/steps of the remaining distance, so the target is reached exactly when the
            // count hits 0. For example, 6 blocks over 3 steps moves 2 per tick.
            double d2 = super.posX + (this.interpTargetX - super.posX) / this.interpolationSteps;
            double d3 = super.posY + (this.interpTargetY - super.posY) / this.interpolationSteps;
            double d4 = super.posZ + (this.interpTargetZ - super.posZ) / this.interpolationSteps;
            double d5;

            // Wraps the yaw difference into [-180, 180) so the turn takes the short way. For
            // example, a target of 170 from -170 gives 340, which wraps to -20.
            for (d5 = this.interpTargetYaw - this.yaw; d5 < -180.0D; d5 += 360.0D)
                ;

            while (d5 >= 180.0D) {
                d5 -= 360.0D;
            }

            this.yaw = (float) (this.yaw + d5 / this.interpolationSteps);
            this.pitch = (float) (this.pitch + (this.interpTargetPitch - this.pitch) / this.interpolationSteps);
            --this.interpolationSteps;
            this.setPosition(d2, d3, d4);
            this.setRotation(this.yaw, this.pitch);
        }

        this.prevCameraYaw = this.cameraYaw;
        this.updateSwingProgress();
        // Camera bob: horizontal speed is capped at 0.1 and zeroed in the air or when dead. The
        // tilt follows vertical speed and is zeroed on the ground or when dead.
        float f1 = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        float f4 = (float) Math.atan(-this.motionY * 0.20000000298023224D) * 15.0F;

        if (f1 > 0.1F) {
            f1 = 0.1F;
        }

        if (!this.onGround || this.getHealth() <= 0.0F) {
            f1 = 0.0F;
        }

        if (this.onGround || this.getHealth() <= 0.0F) {
            f4 = 0.0F;
        }

        this.cameraYaw += (f1 - this.cameraYaw) * 0.4F;
        this.cameraPitch += (f4 - this.cameraPitch) * 0.8F;
        this.world.profiler.startSection("push");
        pushEntities();
        this.world.profiler.endSection();
    }

    @Override
    public void sendMessage(TextComponent component) {
        Minecraft2.getInstance().ingameGUI.getChatGUI().addMessage(component);
    }

    @Override
    public boolean canUseCommand(int level, String command) {
        return false;
    }

    @Override
    public BlockPos getPosition() {
        return new BlockPos(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D);
    }
}
