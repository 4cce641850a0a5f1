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
            if (BlockUtil.isBlockBelow(0.1f)) {
                minecraft.player.motionX = 0.0d;
                minecraft.player.motionZ = 0.0d;
                if (!minecraft.player.isFallFlying()) {
                    minecraft.player.connection.send(new PlayerPositionPacket(minecraft.player.posX, minecraft.player.posY + 0.01d, minecraft.player.posZ, false));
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
            if (BlockUtil.isBlockBelow(0.1f)) {
                minecraft.player.motionX = 0.0d;
                minecraft.player.motionZ = 0.0d;
            }
            onSurface = false;
        }

        if (event instanceof TickEvent && modeSetting.value.equals("Matrix Zoom")) {
            if (BlockUtil.isBlockBelow(0.1f)) {
                minecraft.options.jumpKey.setPressed(false);
            }
        }

        if (event instanceof SettingEvent settingEvent && modeSetting.value.equals("Matrix Zoom")) {
            BlockPos pos = new BlockPos(settingEvent.getPrimary());
            if (minecraft.world.getBlockState(pos).getBlock() instanceof FluidBlock) {
                settingEvent.getTertiary().motionY = 0.19d;
                settingEvent.getTertiary().motionX = 0;
                settingEvent.getTertiary().motionZ = 0;
            } else if (minecraft.world.getBlockState(new BlockPos(settingEvent.getSecondary()).add(0, 0.05, 0)).getBlock() instanceof FluidBlock) {
                minecraft.player.setPosition(minecraft.player.posX, (int) minecraft.player.posY, minecraft.player.posZ);
                MotionUtil.applyStrafe(ticks % 3 == 0 && minecraft.player.posY == (int) minecraft.player.posY ? speed6.getValue() - 0.015f : 0.06f);
                if (minecraft.player.posY % 1 == 0) {
                    settingEvent.getTertiary().motionY = 0;
                }
                matrixFlag = true;
                settingEvent.getTertiary().motionX = minecraft.player.motionX;
                settingEvent.getTertiary().motionZ = minecraft.player.motionZ;
                settingEvent.getQuaternary().motionY = -0.7f;
                minecraft.player.motionY = 0;
                minecraft.player.motionZ = 0;
                minecraft.player.motionX = 0;
                jesusActive = true;
            }
        }

        if (event instanceof RotationEvent rotationEvent && rotationEvent.getPhase() == RotationEvent.RotationPhase.PRE) {
            double posX = minecraft.player.posX;
            double posZ = minecraft.player.posZ;
            BlockPos pos = new BlockPos(minecraft.player.posX, minecraft.player.posY, minecraft.player.posZ);
            Block block = minecraft.world.getBlockState(pos).getBlock();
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
                    minecraft.player.onGround = !noLandSetting.getValue() || minecraft.options.jumpKey.isPressed();
                }
                matrixFlag = false;
            }
            if (modeSetting.value.equals("Really World") || modeSetting.value.equals("Sunrise")) {
                if (!minecraft.player.isFallFlying()) {
                    FluidBlock.collisionBounds = Block.ZERO_AABB.offset(0, -0.02, 0);
                }
                if (block instanceof FluidBlock) {
                    if (!minecraft.player.isFallFlying()) {
                        float f = 1.133f;
                        if (minecraft.player.hasPotionEffect(PotionEffect2.SPEED) && minecraft.player.getPotionEffect(PotionEffect2.SPEED).getAmplifier() > 0 && ItemStackUtil.getEnchantmentLevel(Enchantments.DEPTH_STRIDER, minecraft.player.inventory.getStack(0)) > 0) {
                            f += 0.45f;
                        }
                        minecraft.player.motionY = 0;
                        minecraft.player.onGround = false;
                        rotationEvent.setOnGround(false);
                        if (!minecraft.isPaused() && !ModUtils.isServerFlag()) {
                            if (MotionUtil.isMoving()) {
                                rotationEvent.posY += minecraft.player.tickCount % 3 == 0 ? -0.02 : minecraft.player.tickCount % 3 == 1 ? 0.02 : 0.03;
                                rotationEvent.posY -= 0.02;
                            } else {
                                rotationEvent.posY += minecraft.player.tickCount % 2 == 1 ? -0.02 : 0.01;
                                rotationEvent.posY -= 0.1;
                                waterTimer.reset();
                            }
                        }
                        if (BlockUtil.isBlockBelow(0.1f) && BlockUtil.getBlockAt(new BlockPos(posX - Math.sin(MotionUtil.getMoveYaw()) * 0.4, minecraft.player.posY - 0.35, posZ + Math.cos(MotionUtil.getMoveYaw()) * 0.4)) instanceof FluidBlock) {
                            MotionUtil.applyStrafe(modeSetting.value.equals("Sunrise") ? waterTimer.getScaledCharge(f, 30f) : f);
                        } else if (BlockUtil.isBlockBelow(0.1f)) {
                            minecraft.player.onGround = !noLandSetting.getValue() || minecraft.options.jumpKey.isPressed();
                        }
                        jesusActive = true;
                    }
                    if (minecraft.world.containsMaterial(minecraft.player.getBoundingBox().offset(0, -0.1, 0).grow(0.06), Material.OAK_LEAVES, minecraft.player) || minecraft.world.containsMaterial(minecraft.player.getBoundingBox().offset(0, -0.1, 0).grow(0.06), Material.SPRUCE_LEAVES, minecraft.player)) {
                        onSurface = true;
                        minecraft.player.setMotion(0.0, 0.0, 0.0);
                        minecraft.player.motionY = !minecraft.world.containsMaterial(minecraft.player.getBoundingBox().offset(0, -0.6, 0).grow(0.06), Material.OAK_LEAVES, minecraft.player) && !minecraft.world.containsMaterial(minecraft.player.getBoundingBox().offset(0, -0.6, 0).grow(0.06), Material.SPRUCE_LEAVES, minecraft.player) ? minecraft.player.motionY + 0.35 : 0.18;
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
