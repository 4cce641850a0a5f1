package app.render;

import ru.ntfhack.obfuscator.annotations.FlowObfuscation;

@Module.ModuleInfo(name = "Flight", description = "Flight", category = "Позволяет летать без креатив режима", categoryType = ModuleCategory.MOVEMENT)
public class FlightModule extends Module implements SurfaceAware {
    public final ModeProperty modeSetting = new ModeProperty("Режим", "Glide", "Glide", "Really World Elytra", "Sunrise Elytra", "Vanilla");
    private final SliderProperty xzSpeed = new SliderProperty("Скорость по XZ", 0.85f, 0.5f, 3f, 0.01f);
    private final SliderProperty ySpeed = new SliderProperty("Скорость по Y", 0.5f, 0.1f, 1f, 0.01f);
    private final BooleanProperty superBow = new BooleanProperty("Супер лук", false).setVisible(() -> modeSetting.value.equals("Sunrise Elytra"));
    private boolean pendingSwap;
    private boolean gliding;
    private int glideTicks;
    private int sunriseTicks;
    private long lastSwapTime;

    public FlightModule() {
        addProperties(modeSetting, xzSpeed, ySpeed, superBow);
        setFlag(false);
    }

    @Override
    public void updateSurface() {
        this.setEnabled(false);
    }

    @Override
    public SurfaceAware.SurfaceType getSurfaceType() {
        return SurfaceAware.SurfaceType.GROUND;
    }

    @Override
    public void onDisable(Module module) {
        if (module == this && mc.player != null) {
            mc.player.abilities.flying = false;
            if (modeSetting.value.equals("Sunrise Elytra")) {
                this.sunriseTicks = 0;
                this.glideTicks = 0;
                if (this.gliding) {
                    mc.player.motionY = 0.0d;
                    this.gliding = false;
                }
            } else if (modeSetting.value.equals("Really World Elytra")) {
                mc.player.motionX = 0.0d;
                mc.player.motionZ = 0.0d;
                int preferredSlot = InventorySearch.findChestplateSlot();
                if (preferredSlot >= 0) {
                    mc.playerController.windowClick(0, preferredSlot < 9 ? preferredSlot + 36 : preferredSlot, 1, ClickType.PICKUP, mc.player);
                }
                if (preferredSlot != -2) {
                    mc.playerController.windowClick(0, 6, 1, ClickType.PICKUP, mc.player);
                }
                if (mc.player.inventory.getCurrentStack().getItem() instanceof ItemDurableTool) {
                    int blockSlot = InventorySearch.findBlockItem();
                    if (blockSlot != -1) {
                        mc.playerController.windowClick(0, blockSlot < 9 ? blockSlot + 36 : blockSlot, 0, ClickType.PICKUP, mc.player);
                    }
                }
            }
        }
        super.onDisable(module);
    }

    @Override
    public void onEnable(Module module) {
        if (module == this) {
            if (modeSetting.value.equals("Sunrise Elytra")) {
                if (!Client.instance.moduleManager.elytraFix.isEnabled()) {
                    ModUtils.sendMessage("Используйте ElytraFix вместе с этим модом флая!");
                }

                int elytraSlot = InventorySearch.findUnbrokenElytraSlot();
                if (elytraSlot == -1) {
                    handleNoElytra();
                }

            } else if (modeSetting.value.equals("Really World Elytra")) {
                if (InventorySearch.findItem(Items.ELYTRA, false) != -1 && InventorySearch.findBlockItem() != -1) {
                    Item chestItem = mc.player.inventory.getArmorStack(2).getItem();
                    if (chestItem != Items.ELYTRA && chestItem != Items.CHESTPLATE) {
                        this.pendingSwap = true;
                    }
                } else {
                    this.setEnabled(false);
                    ModUtils.sendMessage("Нет элитры в инвентаре, или заполнен инвентарь!");
                    Client.instance.notifications.add("Flight Debug", "Нет элитры в инвентаре, или заполнен инвентарь!", 5, NotificationType.ERROR);
                }
            }
        }
        super.onEnable(module);
    }

    // -2 when an elytra is already worn, otherwise the container slot of one in the inventory or -1
    private int findElytraSlot() {
        for (ItemStack stack : mc.player.getArmorItems()) {
            if (stack.getItem() == Items.ELYTRA) {
                return -2;
            }
        }

        int elytraIndex = -1;
        for (int slot = 0; slot < 36; slot++) {
            if (mc.player.inventory.getStackInSlot(slot).getItem() == Items.ELYTRA) {
                elytraIndex = slot;
                break;
            }
        }

        if (elytraIndex < 9 && elytraIndex != -1) {
            elytraIndex += 36;
        }
        return elytraIndex;
    }

    public boolean isGlideActive() {
        return this.isEnabled() && this.modeSetting.value.equals("Sunrise Elytra") && this.gliding;
    }

    @Override
    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    public void onEvent(Event event) {
        if (event instanceof NotifyEvent) {
            event.cancel();
        }

        if (event instanceof SettingEvent settingEvent && this.modeSetting.value.equals("Sunrise Elytra")) {
            int elytraSlot = InventorySearch.findUnbrokenElytraSlot();
            if (elytraSlot == -1) {
                handleNoElytra();
                return;
            }
            sunriseMove(settingEvent, elytraSlot);
        }

        if (event instanceof PacketEvent packetEvent
                && packetEvent.getPacket() instanceof PlayerActionPacket actionPacket) {
            if (!this.gliding || actionPacket.getAction() != PlayerActionPacket.EntityAction.START_SNEAKING) {
                return;
            }
            packetEvent.cancel();
        }

        if (event instanceof TickEvent) {
            switch (this.modeSetting.value) {
                case "Really World Elytra" -> {
                    int elytraSlot = this.findElytraSlot();
                    if (mc.player.onGround) {
                        mc.player.jump();
                    }

                    if (mc.player.moveSpeed > 0.05) {
                        if (this.pendingSwap) {
                            mc.playerController.windowClick(0, 6, 1, ClickType.QUICK_MOVE, mc.player);
                            this.pendingSwap = false;
                        }

                        if (System.currentTimeMillis() - lastSwapTime > 73) {
                            MotionUtil.applyStrafe(xzSpeed.getValue());
                            if (elytraSlot != -2) {
                                mc.playerController.windowClick(0, elytraSlot, 0, ClickType.QUICK_MOVE, mc.player);
                                mc.player.connection.sendPacket(new PlayerActionPacket(mc.player, PlayerActionPacket.EntityAction.START_FALL_FLYING));
                                mc.player.motionY = 0.1d;
                            } else {
                                mc.playerController.windowClick(0, 6, 0, ClickType.QUICK_MOVE, mc.player);
                                mc.player.motionY = -0.0001d;
                                lastSwapTime = System.currentTimeMillis();
                            }
                        }

                        if (mc.gameSettings.sneakKey.isPressed()) {
                            mc.player.motionY = -ySpeed.getValue();
                        } else if (mc.gameSettings.jumpKey.isPressed()) {
                            mc.player.motionY = ySpeed.getValue();
                        }
                    }
                }

                case "Sunrise Elytra" -> {
                    if (!mc.player.isHeadInBlockOffset(Block2.WATER, -0.3f) && !mc.player.isHeadInBlockOffset(Block2.LAVA, -0.3f)) {
                        if (!this.gliding) {
                            mc.gameSettings.jumpKey.setPressed(false);
                        } else {
                            ++this.glideTicks;
                        }

                        if (!MotionUtil.isMoving()) {
                            this.sunriseTicks = 0;
                        }

                        if (this.glideTicks < 2) {
                            mc.gameSettings.jumpKey.setPressed(false);
                        }

                        if (mc.player.onGround) {
                            mc.player.jump();
                        } else if (mc.player.motionY < 0.0d) {
                            mc.player.motionX = 0.0d;
                            mc.player.motionZ = 0.0d;
                            this.gliding = true;
                        }
                    }
                }

                case "Glide" -> this.glideMove();
                case "Vanilla" -> this.vanillaMove();
            }
        }
    }

    private void handleNoElytra() {
        ModUtils.sendMessage("Нету элитр в инвентаре!");
        Client.instance.notifications.add("Flight", "Нету элитр в инвентаре!", 5, NotificationType.ERROR);
        this.setEnabled(false);
        this.onDisable(this);
    }

    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    private void sunriseMove(SettingEvent event, int slot) {
        if (this.gliding && !mc.player.isFallFlying() && !mc.player.onGround) {
            swapElytra(slot);
            float xzSpeedValue = xzSpeed.getValue();
            float ySpeedValue = ySpeed.getValue();
            float glideMotion = -0.01f - (mc.player.ticksAlive % 2 == 0 ? 1.0E-4f : 0.006f);
            if (mc.gameSettings.jumpKey.isPressed()) {
                event.getTertiary().y = MotionUtil.setYOffset(ySpeedValue);
            } else if (mc.gameSettings.sneakKey.isPressed()) {
                event.getTertiary().y = MotionUtil.setYOffset(-ySpeedValue);
            } else if (superBow.getValue() && MotionUtil.isAirBelow(2.0f)) {
                event.getTertiary().y = mc.player.ticksAlive % 2 == 0 ? 0.41999998688697815d : -0.41999998688697815d;
            } else {
                event.getTertiary().y = glideMotion;
            }

            mc.player.motionY = event.getTertiary().y;
            if (!mc.player.isFlying()) {
                this.sunriseTicks = (int) ((float) this.sunriseTicks + 11.0f / xzSpeed.getValue());
                MotionUtil.applyStrafeTo(event, MotionUtil.setYOffset(xzSpeedValue * Math.min((float) this.sunriseTicks / 100.0f, 1.0f)));
            } else if (MotionUtil.isMoving()) {
                this.sunriseTicks = 0;
                event.getTertiary().y = 0.41999998688697815d;
                mc.player.motionY = 0.41999998688697815d;
            }

            if (!MotionUtil.isAirBelow(1.0f)) {
                event.getTertiary().y = 0.41999998688697815d;
                mc.player.motionY = 0.41999998688697815d;
            }
        }
    }

    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    private void swapElytra(int slot) {
        if (System.currentTimeMillis() - this.lastSwapTime > 80L) {
            int windowSlot = slot >= 0 && slot < 9 ? slot + 36 : slot;
            if (windowSlot != -2) {
                mc.playerController.windowClick(0, windowSlot, 1, ClickType.PICKUP, mc.player);
                mc.playerController.windowClick(0, 6, 1, ClickType.PICKUP, mc.player);
            }

            mc.player.connection.sendPacket(new PlayerActionPacket(mc.player, PlayerActionPacket.EntityAction.START_FALL_FLYING));
            if (windowSlot != -2) {
                mc.playerController.windowClick(0, 6, 1, ClickType.PICKUP, mc.player);
                mc.playerController.windowClick(0, windowSlot, 1, ClickType.PICKUP, mc.player);
            }

            this.lastSwapTime = System.currentTimeMillis();
        }
    }

    private void vanillaMove() {
        this.setVerticalMotion(0.0d);
        MotionUtil.applyStrafe(xzSpeed.getValue());
    }

    private void glideMove() {
        if (mc.player.onGround) {
            mc.player.jump();
        } else {
            this.setVerticalMotion(-0.01d);
            MotionUtil.applyStrafe(xzSpeed.getValue());
        }
    }

    private void setVerticalMotion(double motionY) {
        if (mc.gameSettings.sneakKey.isPressed()) {
            mc.player.motionY = -ySpeed.getValue();
        } else if (mc.gameSettings.jumpKey.isPressed()) {
            mc.player.motionY = ySpeed.getValue();
        } else {
            mc.player.motionY = motionY;
        }
    }
}
