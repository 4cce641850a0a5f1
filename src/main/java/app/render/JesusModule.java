package app.render;

@Module.ModuleInfo(name = "Jesus", description = "Jesus", category = "Позволяет ходить по воде", categoryType = ModuleCategory.MOVEMENT)
public class JesusModule extends Module implements SurfaceAware {
    public static boolean jesusActive;
    public final ModeProperty modeSetting = new ModeProperty("Режим", "Really World", "Really World", "Sunrise", "Matrix Zoom");
    private final SliderProperty speed6 = new SliderProperty("Скорость", 7f, 2f, 10f, 0.5f).setVisible(() -> modeSetting.value.equals("Matrix Zoom"));
    private final BooleanProperty noLandSetting = new BooleanProperty("Не приземляться", false);
    private boolean onWaterBlock;
    private boolean matrixFlag;
    private int ticks;
    public static boolean onSurface;
    private final ModuleTracker.ChargeTimer waterTimer = new ModuleTracker.ChargeTimer();

    public JesusModule() {
        this.addProperties(modeSetting, speed6, noLandSetting);
        this.setFlag(false);
    }

    @Override
    public void onDisable(Module module) {
        if (module == this) {
            FluidBlock.collisionBounds = FluidBlock.FULL_BLOCK_AABB;
            onSurface = false;
            if (TargetScanner.isLiquidBelow(0.1f)) {
                mc.player.motionX = 0.0d;
                mc.player.motionZ = 0.0d;
                if (!mc.player.isFallFlying()) {
                    mc.player.connection.sendPacket(new PlayerMovement.Position(mc.player.posX, mc.player.posY + 0.01d, mc.player.posZ, false));
                }
            }
            this.onWaterBlock = false;
        }

        super.onDisable(module);
    }

    @Override
    public void setEnabled(boolean enabled) {
        FluidBlock.collisionBounds = FluidBlock.FULL_BLOCK_AABB;
        super.setEnabled(enabled);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof AmountEvent && this.onWaterBlock) {
            event.cancel();
        }
        if (event instanceof NotifyEvent && this.onWaterBlock) {
            event.cancel();
        }

        if (event instanceof ModuleToggleEvent moduleToggleEvent && moduleToggleEvent.getModule() == this) {
            FluidBlock.collisionBounds = FluidBlock.FULL_BLOCK_AABB;
            if (TargetScanner.isLiquidBelow(0.1f)) {
                mc.player.motionX = 0.0d;
                mc.player.motionZ = 0.0d;
            }
            onSurface = false;
        }

        if (event instanceof TickEvent && modeSetting.value.equals("Matrix Zoom")) {
            if (TargetScanner.isLiquidBelow(0.1f)) {
                mc.gameSettings.jumpKey.setPressed(false);
            }
        }

        if (event instanceof SettingEvent settingEvent && modeSetting.value.equals("Matrix Zoom")) {
            BlockPos pos = new BlockPos(settingEvent.getPrimary());
            if (mc.world.getBlockState(pos).getBlock() instanceof FluidBlock) {
                settingEvent.getTertiary().y = 0.19d;
                settingEvent.getTertiary().x = 0;
                settingEvent.getTertiary().z = 0;
            } else if (mc.world.getBlockState(new BlockPos(settingEvent.getSecondary()).add(0, 0.05, 0)).getBlock() instanceof FluidBlock) {
                mc.player.setPosition(mc.player.posX, (int) mc.player.posY, mc.player.posZ);
                MotionUtil.applyStrafe(ticks % 3 == 0 && mc.player.posY == (int) mc.player.posY ? speed6.getValue() - 0.015f : 0.06f);
                if (mc.player.posY % 1 == 0) {
                    settingEvent.getTertiary().y = 0;
                }
                matrixFlag = true;
                settingEvent.getTertiary().x = mc.player.motionX;
                settingEvent.getTertiary().z = mc.player.motionZ;
                settingEvent.getQuaternary().y = -0.7f;
                mc.player.motionY = 0;
                mc.player.motionZ = 0;
                mc.player.motionX = 0;
                jesusActive = true;
            }
        }

        if (event instanceof RotationEvent rotationEvent && rotationEvent.getPhase() == RotationEvent.RotationPhase.PRE) {
            double posX = mc.player.posX;
            double posZ = mc.player.posZ;
            BlockPos pos = new BlockPos(mc.player.posX, mc.player.posY, mc.player.posZ);
            Block block = mc.world.getBlockState(pos).getBlock();
            if (modeSetting.value.equals("Matrix Zoom")) {
                if (matrixFlag) {
                    if (MotionUtil.isMoving()) {
                        rotationEvent.posY += (ticks % 3 == 0 ? -0.02 : ticks % 3 == 1 ? 0.02 : 0.03);
                        if (rotationEvent.posY % 1 == 0) {
                            rotationEvent.posY -= 0.02;
                        }
                    } else {
                        rotationEvent.posY += (ticks % 2 == 1 ? -0.02 : 0.01);
                        rotationEvent.posY -= 0.05;
                    }
                    ticks++;
                    rotationEvent.setOnGround(false);
                    mc.player.onGround = !noLandSetting.getValue() || mc.gameSettings.jumpKey.isPressed();
                }
                matrixFlag = false;
            }
            if (modeSetting.value.equals("Really World") || modeSetting.value.equals("Sunrise")) {
                if (!mc.player.isFallFlying()) {
                    FluidBlock.collisionBounds = Block.ZERO_AABB.offset(0, -0.02, 0);
                }
                if (block instanceof FluidBlock) {
                    if (!mc.player.isFallFlying()) {
                        float f = 1.133f;
                        if (mc.player.hasEffect(PotionEffect2.SPEED) && mc.player.getEffect(PotionEffect2.SPEED).getAmplifier() > 0 && ItemStackUtil.getItemEnchantmentLevel(Enchantments.DEPTH_STRIDER, mc.player.inventory.getStackInSlot(0)) > 0) {
                            f += 0.45f;
                        }
                        mc.player.motionY = 0;
                        mc.player.onGround = false;
                        rotationEvent.setOnGround(false);
                        if (!mc.isGamePaused() && !ModUtils.isServerFlag()) {
                            if (MotionUtil.isMoving()) {
                                rotationEvent.posY += mc.player.ticksAlive % 3 == 0 ? -0.02 : mc.player.ticksAlive % 3 == 1 ? 0.02 : 0.03;
                                rotationEvent.posY -= 0.02;
                            } else {
                                rotationEvent.posY += mc.player.ticksAlive % 2 == 1 ? -0.02 : 0.01;
                                rotationEvent.posY -= 0.1;
                                waterTimer.reset();
                            }
                        }
                        if (TargetScanner.isLiquidBelow(0.1f) && TargetScanner.getBlockAt(new BlockPos(posX - Math.sin(MotionUtil.getMoveYaw()) * 0.4, mc.player.posY - 0.35, posZ + Math.cos(MotionUtil.getMoveYaw()) * 0.4)) instanceof FluidBlock) {
                            MotionUtil.applyStrafe(modeSetting.value.equals("Sunrise") ? waterTimer.getScaledCharge(f, 30f) : f);
                        } else if (TargetScanner.isLiquidBelow(0.1f)) {
                            mc.player.onGround = !noLandSetting.getValue() || mc.gameSettings.jumpKey.isPressed();
                        }
                        jesusActive = true;
                    }
                    if (mc.world.containsMaterial(mc.player.getBoundingBox().offset(0, -0.1, 0).grow(0.06), Block2.WATER, mc.player) || mc.world.containsMaterial(mc.player.getBoundingBox().offset(0, -0.1, 0).grow(0.06), Block2.LAVA, mc.player)) {
                        onSurface = true;
                        mc.player.setVelocity(0.0, 0.0, 0.0);
                        mc.player.motionY = !mc.world.containsMaterial(mc.player.getBoundingBox().offset(0, -0.6, 0).grow(0.06), Block2.WATER, mc.player) && !mc.world.containsMaterial(mc.player.getBoundingBox().offset(0, -0.6, 0).grow(0.06), Block2.LAVA, mc.player) ? mc.player.motionY + 0.35 : 0.18;
                    }
                    this.onWaterBlock = true;
                } else {
                    this.onWaterBlock = false;
                }
            }
        }
    }

    @Override
    public void updateSurface() {
        this.setEnabled(false);
    }

    @Override
    public SurfaceType getSurfaceType() {
        return SurfaceType.LIQUID;
    }
}
