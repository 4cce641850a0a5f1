package app.render;

public class SpeedModule2 implements Drawable {
    private static final ElapsedTimer elapsedTimer = new ElapsedTimer();

    public static void sendSneakStart(boolean val) {
        if (val && MotionUtil.isMoving()) {
            mc.player.connection.sendPacket(new PlayerMovement.Position(mc.player.posX, mc.player.posY, mc.player.posZ, false));
            return;
        }

    }

    public static void sendStopDestroy() {
        if (mc.playerController.isInCreativeMode())
            return;

        if (elapsedTimer.hasElapsed(1000.0D)) {
            mc.player.connection.sendPacketSilently(new PlayerDiggingPacket(PlayerDiggingPacket.Action.STOP_DESTROY_BLOCK, BlockPos.NEGATIVE, EnumFacing.UP));
            elapsedTimer.reset();
        }
    }

    public static void applyTinyOffset(RotationEvent event) {
        event.setOnGround(false);
        event.posY += (mc.player.ticksAlive % 8 == 0) ? RandomUtil.randomFloat(0.0045f, 0.0055f) : 1.0E-5D;
    }

    public static float jitterValue(float value) {
        return mc.player.ticksAlive % 2 == 0 ? value - 0.0001f : value;
    }

    public static void applySlowdown(SettingEvent event, JumpState jumpState) {
        boolean inJump = jumpState.jumping && jumpState.jumpTicks++ <= 5;
        // the jump window ran out: clear the state
        if (jumpState.jumping && !inJump) {
            jumpState.jumping = false;
            jumpState.jumpTicks = 0;
        }

        if (!inJump || !MotionUtil.canMove()) {
            return;
        }

        if (MotionUtil.isMoving() && event.consumed) {
            event.getTertiary().y = 0.42F;
            mc.player.jump();
        }

        StrafeMovement strafeModule = Client.instance.moduleManager.strafeMovement;
        boolean deathCheck = strafeModule.isEnabled() && strafeModule.isDisablerAllowed();
        boolean isSneaking = mc.gameSettings.sneakKey.isKeyDown();
        float speed = deathCheck ? 0.65f : 0.7f;

        if (mc.player.hasEffect(PotionEffect2.SPEED)) {
            int amplifier = mc.player.getEffect(PotionEffect2.SPEED).getAmplifier();
            speed -= deathCheck ? 0.0f : (0.075f * (float) (amplifier + 1));
        }

        if (isSneaking) {
            speed = 0.65f;
        }

        if (TargetScanner.isLiquidBelow(0.1f) || mc.player.isInWater()) {
            speed = -0.05f;
        }

        event.getTertiary().x *= (double) speed;
        event.getTertiary().z *= (double) speed;
        mc.player.motionX *= (double) speed;
        mc.player.motionZ *= (double) speed;
        MotionUtil.moveSpeed *= (double) (speed + (isSneaking ? 0.2f : 0.12f));
        return;
    }

    public static class JumpState {
        public static int maxJumpTicks = 3;
        public boolean jumping = false;
        public int jumpTicks;
    }

    public static class SlotTracker {
        public static boolean slotSwapped;
        private boolean sawSlotPacket;
        private int slot = -1;

        public void onReceive(PacketEvent event) {
            if (event.getDirection() != PacketEvent.PacketDirection.RECEIVE)
                return;
            if (event.getPacket() instanceof HeldItemPacket2)
                this.sawSlotPacket = true;
        }

        public void restoreSlot(boolean updateClient) {
            if (this.sawSlotPacket && this.slot != -1) {
                slotSwapped = true;
                mc.player.inventory.currentItem = this.slot;
                if (updateClient) {
                    this.sawSlotPacket = false;
                    this.slot = -1;
                    slotSwapped = false;
                }
            }
        }

        public void setSlot(int slot) {
            this.slot = slot;
        }
    }
}
