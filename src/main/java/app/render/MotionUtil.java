package app.render;

import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toRadians;

import java.util.concurrent.atomic.AtomicReference;

import ru.ntfhack.obfuscator.annotations.FlowObfuscation;

public class MotionUtil implements Drawable, PhysicsConstants {
    public static double moveSpeed;
    public static double lastFriction;
    public static boolean pendingReset;
    public static int toggleCounter;
    public static int slowTicks;

    public static boolean hasRoomAbove() {
        return mc.world.getCollisionBoxes(Drawable.mc.player, Drawable.mc.player.getBoundingBox().offset(0.0D, 0.1D, 0.0D)).isEmpty();
    }

    public static boolean isHeadBlocked() {
        AxisAlignedBB bb = new AxisAlignedBB(mc.player.posX - 0.3d, mc.player.posY + mc.player.getEyeHeight(), mc.player.posZ + 0.3d, mc.player.posX + 0.3d, mc.player.posY + (mc.player.onGround ? 2.5d : 1.5d), mc.player.posZ - 0.3d);
        return !mc.world.getCollisionBoxes(mc.player, bb).isEmpty();
    }

    public static float getHorizontalSpeed() {
        return (float) sqrt(Drawable.mc.player.motionX * Drawable.mc.player.motionX + Drawable.mc.player.motionZ * Drawable.mc.player.motionZ);
    }

    public static float getSpeed(SettingEvent event) {
        return (float) sqrt(event.getTertiary().x * event.getTertiary().x + event.getTertiary().z * event.getTertiary().z);
    }

    public static void applyStrafe(float mul) {
        float yaw = Drawable.mc.player.yaw;
        float forward = Drawable.mc.player.playerInput.moveForward;
        float strafe = Drawable.mc.player.playerInput.moveStrafe;
        if (forward != 0.0f) {
            if (strafe > 0.0f) {
                yaw += (float) ((forward > 0.0f) ? -45 : 45);
            } else if (strafe < 0.0f) {
                yaw += (float) ((forward > 0.0f) ? 45 : -45);
            }
            strafe = 0.0f;
            forward = ((forward > 0.0f) ? 1.0f : ((forward < 0.0f) ? -1.0f : forward));
        }
        double cosYaw = cos(toRadians(yaw + 90.0f));
        double sinYaw = sin(toRadians(yaw + 90.0f));
        Drawable.mc.player.motionX = forward * mul * cosYaw + strafe * mul * sinYaw;
        Drawable.mc.player.motionZ = forward * mul * sinYaw - strafe * mul * cosYaw;
    }

    public static void applyStrafeTo(SettingEvent from, float mul) {
        float yaw = Drawable.mc.player.yaw;
        float forward = Drawable.mc.player.playerInput.moveForward;
        float strafe = Drawable.mc.player.playerInput.moveStrafe;
        if (forward != 0.0f) {
            if (strafe > 0.0f) {
                yaw += (float) ((forward > 0.0f) ? -45 : 45);
            } else if (strafe < 0.0f) {
                yaw += (float) ((forward > 0.0f) ? 45 : -45);
            }
            strafe = 0.0f;
            forward = ((forward > 0.0f) ? 1.0f : ((forward < 0.0f) ? -1.0f : forward));
        }
        double cosYaw = cos(toRadians(yaw + 90.0f));
        double sinYaw = sin(toRadians(yaw + 90.0f));
        from.getTertiary().x = forward * mul * cosYaw + strafe * mul * sinYaw;
        from.getTertiary().z = forward * mul * sinYaw - strafe * mul * cosYaw;
    }

    public static boolean isAirBelow(float distance) {
        if (Drawable.mc.player.posY < 0.0f)
            return false;
        AxisAlignedBB box = Drawable.mc.player.getBoundingBox().offset(0.0f, -distance, 0.0f);
        return Drawable.mc.world.getCollisionBoxes(Drawable.mc.player, box).isEmpty();
    }

    public static double getMoveYaw() {
        float yaw = Drawable.mc.player.yaw;

        if (Drawable.mc.player.moveForward < 0.0F) {
            yaw += 180.0F;
        }

        float forward = 1.0F;

        if (Drawable.mc.player.moveForward < 0.0F) {
            forward = -0.5F;
        } else if (Drawable.mc.player.moveForward > 0.0F) {
            forward = 0.5F;
        }

        if (Drawable.mc.player.moveStrafing > 0.0F) {
            yaw -= 90.0F * forward;
        }

        if (Drawable.mc.player.moveStrafing < 0.0F) {
            yaw += 90.0F * forward;
        }

        return Math.toRadians(yaw);
    }

    public static boolean isMoving() {
        return Drawable.mc.player.playerInput.moveForward != 0.0F || Drawable.mc.player.playerInput.moveStrafe != 0.0F;
    }

    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    public static double computeMotion(SettingEvent event, boolean shouldStrafe, float state, boolean forDowngrade, boolean hotbarEnabled, float resistance) {
        boolean onGround = Drawable.mc.player.onGround;
        boolean sneaking = event.isSneaking();
        boolean jumping = event.getTertiary().y > 0.0D;
        float sprintFactor = getSprintSpeed(Drawable.mc.player);
        float roll = getSlipperiness(Drawable.mc.player, event);
        float friction = 0.91F;
        friction = onGround ? roll : friction;
        float speed = 0.16277136F / (friction * friction * friction);
        speed = onGround ? (sprintFactor * speed + (jumping ? 0.2F : 0.0F)) : (shouldStrafe ? state : (forDowngrade && hotbarEnabled) ? resistance : (event.isSneaking() ? 0.0269F : 0.0255F));
        boolean slowed = false;
        double motion = MotionUtil.moveSpeed + speed;
        if (Drawable.mc.player.isActiveItemInUse() && !jumping) {
            double max = speed * 0.5D + 5.0E-3F;
            double y = event.getTertiary().y;
            if (y != 0.0D && Math.abs(y) < 0.08D) max += 0.055D;
            if (motion > Math.max(0.043D, max)) {
                slowed = true;
                ++slowTicks;
            } else {
                slowTicks = Math.max(slowTicks - 1, 0);
            }
        } else {
            slowTicks = 0;
        }
        if (Drawable.mc.player.isActiveItemInUse() && !Drawable.mc.player.playerInput.jump && onGround) {
            float speedFactor = (float) ((1.0F - Drawable.mc.player.getJumpMovementFactor()) * 0.9F + 0.02D);
            if (Drawable.mc.player.moveStrafing != 0.0F || Drawable.mc.player.playerInput.backKeyDown)
                speedFactor = (float) (speedFactor * 0.9D);
            motion *= speedFactor;
        }
        if (slowTicks > 3) {
            motion -= 0.019D;
        } else if (!Drawable.mc.player.inWeb) {
            motion = Math.max((!slowed) ? 0.05D : 0.0D, motion) - ((toggleCounter++ % 2 == 0) ? 1.0E-3D : 2.0E-3D);
        }
        lastFriction = friction;
        if (sneaking || onGround) {
            if (sneaking && onGround) {
                StrafeMovement.elytraState = false;
            }
        } else {
            pendingReset = true;
            StrafeMovement.elytraState = !Drawable.mc.player.isInLiquid();
        }
        AxisAlignedBB axisAlignedBB = Drawable.mc.player.getBoundingBox().offset(0.0D, Drawable.mc.player.motionY - 0.5D, 0.0D);
        boolean shouldStartFly = (StrafeMovement.elytraBoost.getValue() && shouldStrafe && !onGround && !(Drawable.mc.world.getCollisionBoxes(Drawable.mc.player, axisAlignedBB)).isEmpty());
        if (shouldStartFly && !StrafeMovement.flyStartPending) {
            StrafeMovement.elytraFlyStart();
        } else if (StrafeMovement.flyStartPending && onGround) {
            StrafeMovement.flyStartPending = false;
        }
        return (float) motion;
    }

    public static void setMotionScale(double scale) {
        moveSpeed = scale * lastFriction;
    }

    public static float getSprintSpeed(AbstractPlayerEntity entity) {
        boolean sprinting = entity.isSprinting();
        entity.setSprinting(false);
        float speed1 = entity.getJumpMovementFactor() * 1.3F;
        entity.setSprinting(sprinting);
        return speed1;
    }

    public static void restoreSprint(FlagEvent event) {
        if (pendingReset) {
            event.setCancelled(!Drawable.mc.player.isInLiquid());
            pendingReset = false;
        }
    }

    private static float getSlipperiness(AbstractPlayerEntity player, SettingEvent event) {
        BlockPos.PooledMutableBlockPos position = BlockPos.PooledMutableBlockPos.retain(event.getPrimary().x, event.getItem().minY - 1.0D, event.getPrimary().z);
        float slip = player.world.getBlockState(position).getBlock().slipperiness;
        return slip * 0.91F;
    }

    public static int getSpeedLevel() {
        if (Drawable.mc.player.hasEffect(PotionEffect2.SPEED))
            return (Drawable.mc.player.getEffect(PotionEffect2.SPEED)).getAmplifier() + 1;
        return 0;
    }

    public static double getSpeedMultiplier() {
        double amount = 0.2873D;
        if (Drawable.mc.player.hasEffect(PotionRegistry.getPotionById(1)))
            amount *= 1.0D + 0.2D * ((Drawable.mc.player.getEffect(PotionRegistry.getPotionById(1))).getAmplifier() + 1);
        return amount;
    }

    public static double getJumpBoost(double height) {
        return Drawable.mc.player.hasEffect(PotionEffect2.JUMP_BOOST)
                ? ((Drawable.mc.player.getEffect(PotionEffect2.JUMP_BOOST)).getAmplifier() + 1) * height
                : 0.0D;
    }

    public static double getJumpHeight() {
        return addJumpBoost(0.42F);
    }

    public static double addJumpBoost(double height) {
        if (Drawable.mc.player.hasEffect(PotionEffect2.JUMP_BOOST))
            height += ((Drawable.mc.player.getEffect(PotionEffect2.JUMP_BOOST)).getAmplifier() + 1) * 0.1f;
        return height;
    }

    public static float setYOffset(double value) {
        Drawable.mc.player.motionY = value + Math.random() / 500.0D;
        return (float) Drawable.mc.player.motionY;
    }

    // snaps to a multiple of 1/64
    public static double roundToStep(double val) {
        return Math.round(val / 0.015625D) * 0.015625D;
    }

    public static double decayMotion(double motion) {
        return (motion - 0.08D) * 0.98F;
    }

    public static float getSprintJumpSpeed() {
        float base = 3.0F;

        if (Drawable.mc.player.hasEffect(PotionEffect2.JUMP_BOOST)) {
            base += (Drawable.mc.player.getEffect(PotionEffect2.JUMP_BOOST).getAmplifier() + 1);
        }

        return base;
    }

    public static void applySpeedAttribute(AtomicReference<Float> speed) {
        Drawable.mc.player.getOffHandItem().getAttributeModifiers(EquipmentSlot.OFFHAND).forEach((k, v) -> {
            if (k.equals("generic.movementSpeed")) {
                speed.updateAndGet(c -> c * (float) (1.0D + v.getAmount()));
            }

        });
    }

    public static boolean canMove() {
        if (Drawable.mc.player.isCreative()) return false;

        if (Drawable.mc.player.abilities.flying) return false;

        if (Drawable.mc.player.isInLiquid()) return false;

        if (Drawable.mc.player.isFallFlying()) return false;

        return true;
    }
}
