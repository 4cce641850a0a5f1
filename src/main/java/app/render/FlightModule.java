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
        if (module == this) {
            minecraft.player.abilities.flag = false;
            if (modeSetting.value.equals("Sunrise Elytra")) {
                this.sunriseTicks = 0;
                this.glideTicks = 0;
                if (this.gliding) {
                    minecraft.player.motionY = 0.0d;
                    this.gliding = false;
                }
            } else if (modeSetting.value.equals("Really World Elytra")) {
                minecraft.player.motionX = 0.0d;
                minecraft.player.motionZ = 0.0d;
                int preferredSlot = InventorySearch.findPreferredSlot();
                minecraft.playerController.windowClick(0, preferredSlot < 9 ? preferredSlot + 36 : preferredSlot, 1, ClickType.PICKUP, minecraft.player);
                minecraft.playerController.windowClick(0, 6, 1, ClickType.PICKUP, minecraft.player);
                if (minecraft.player.inventory.getHeldStack().getItem() instanceof ItemDurableTool) {
                    int blockSlot = InventorySearch.findBlockItem();
                    minecraft.playerController.windowClick(0, blockSlot < 9 ? blockSlot + 36 : blockSlot, 0, ClickType.PICKUP, minecraft.player);
                }
            }
        }
        super.onDisable(module);
    }

    @Override
    public void onEnable(Module module) {
        if (module == this) {
            if (modeSetting.value.equals("Sunrise Elytra")) {
                if (!ClientRoot.client.moduleManager.elytraFix.isEnabled()) {
                    ModUtils.sendMessage("Используйте ElytraFix вместе с этим модом флая!");
                }

                int totemSlot = InventorySearch.findTotemSlot();
                if (totemSlot == -1) {
                    handleNoElytra();
                }

            } else if (modeSetting.value.equals("Really World Elytra")) {
                if (InventorySearch.findItem(Items.ELYTRA, false) != -1 && InventorySearch.findBlockItem() != -1) {
                    Item chestItem = minecraft.player.inventory.getStack(2).getItem();
                    if (chestItem != Items.ELYTRA && chestItem != Items.CHESTPLATE) {
                        this.pendingSwap = true;
                    }
                } else {
                    this.setEnabled(false);
                    ModUtils.sendMessage("Нет элитры в инвентаре, или заполнен инвентарь!");
                    ClientRoot.client.notifications.notify("Flight Debug", "Нет элитры в инвентаре, или заполнен инвентарь!", 5, NotificationType.ERROR);
                }
            }
        }
        super.onEnable(module);
    }

    // -2 when an elytra is already worn, otherwise the container slot of one in the inventory or -1
    private int findElytraSlot() {
        for (ItemStack stack : minecraft.player.getArmorInventoryList()) {
            if (stack.getItem() == Items.ELYTRA) {
                return -2;
            }
        }

        int elytraIndex = -1;
        for (int slot = 0; slot < 36; slot++) {
            if (minecraft.player.inventory.getStackInSlot(slot).getItem() == Items.ELYTRA) {
                elytraIndex = slot;
                break;
            }
        }

        if (elytraIndex < 9 && elytraIndex != -1) {
            elytraIndex += 36;
        }
        return elytraIndex;
    }

    public boolean isSunriseGliding() {
        return this.isEnabled() && this.modeSetting.value.equals("Sunrise Elytra") && this.gliding;
    }

    @Override
    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    public void onEvent(Event event) {
        if (event instanceof NotifyEvent) {
            event.cancel();
        }

        if (event instanceof SettingEvent settingEvent && this.modeSetting.value.equals("Sunrise Elytra")) {
            int totemSlot = InventorySearch.findTotemSlot();
            if (totemSlot == -1) {
                handleNoElytra();
                return;
            }
            sunriseMove(settingEvent, totemSlot);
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
                    if (minecraft.player.onGround) {
                        minecraft.player.jump();
                    }

                    if (minecraft.player.moveSpeed > 0.05) {
                        if (this.pendingSwap) {
                            minecraft.playerController.windowClick(0, 6, 1, ClickType.QUICK_MOVE, minecraft.player);
                            this.pendingSwap = false;
                        }

                        if (System.currentTimeMillis() - lastSwapTime > 73) {
                            MotionUtil.applyStrafe(xzSpeed.getValue());
                            if (elytraSlot != -2) {
                                minecraft.playerController.windowClick(0, elytraSlot, 0, ClickType.QUICK_MOVE, minecraft.player);
                                minecraft.player.connection.send(new PlayerActionPacket(minecraft.player, PlayerActionPacket.EntityAction.START_FALL_FLYING));
                                minecraft.player.motionY = 0.1d;
                            } else {
                                minecraft.playerController.windowClick(0, 6, 0, ClickType.QUICK_MOVE, minecraft.player);
                                minecraft.player.motionY = -0.0001d;
                                lastSwapTime = System.currentTimeMillis();
                            }
                        }

                        if (minecraft.options.sneakKey.isPressed()) {
                            minecraft.player.motionY = -ySpeed.getValue();
                        } else if (minecraft.options.jumpKey.isPressed()) {
                            minecraft.player.motionY = ySpeed.getValue();
                        }
                    }
                }

                case "Sunrise Elytra" -> {
                    if (!minecraft.player.isTouchingMaterial(Material.OAK_LEAVES, -0.3f) && !minecraft.player.isTouchingMaterial(Material.SPRUCE_LEAVES, -0.3f)) {
                        if (!this.gliding) {
                            minecraft.options.jumpKey.setPressed(false);
                        } else {
                            ++this.glideTicks;
                        }

                        if (!MotionUtil.isMoving()) {
                            this.sunriseTicks = 0;
                        }

                        if (this.glideTicks < 2) {
                            minecraft.options.jumpKey.setPressed(false);
                        }

                        if (minecraft.player.onGround) {
                            minecraft.player.jump();
                        } else if (minecraft.player.motionY < 0.0d) {
                            minecraft.player.motionX = 0.0d;
                            minecraft.player.motionZ = 0.0d;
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
        ClientRoot.client.notifications.notify("Flight", "Нету элитр в инвентаре!", 5, NotificationType.ERROR);
        this.setEnabled(false);
        this.onDisable(this);
    }

    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    private void sunriseMove(SettingEvent event, int slot) {
        if (this.gliding && !minecraft.player.isFallFlying() && !minecraft.player.onGround) {
            swapElytra(slot);
            float xzSpeedValue = xzSpeed.getValue();
            float ySpeedValue = ySpeed.getValue();
            float glideMotion = -0.01f - (minecraft.player.tickCount % 2 == 0 ? 1.0E-4f : 0.006f);
            if (minecraft.options.jumpKey.isPressed()) {
                event.getTertiary().motionY = MotionUtil.setYOffset(ySpeedValue);
            } else if (minecraft.options.sneakKey.isPressed()) {
                event.getTertiary().motionY = MotionUtil.setYOffset(-ySpeedValue);
            } else if (superBow.getValue() && MotionUtil.hasGroundBelow(2.0f)) {
                event.getTertiary().motionY = minecraft.player.tickCount % 2 == 0 ? 0.41999998688697815d : -0.41999998688697815d;
            } else {
                event.getTertiary().motionY = glideMotion;
            }

            minecraft.player.motionY = event.getTertiary().motionY;
            if (!minecraft.player.flying) {
                this.sunriseTicks = (int) ((float) this.sunriseTicks + 11.0f / xzSpeed.getValue());
                MotionUtil.applyStrafeTo(event, MotionUtil.setYOffset(xzSpeedValue * Math.min((float) this.sunriseTicks / 100.0f, 1.0f)));
            } else if (MotionUtil.isMoving()) {
                this.sunriseTicks = 0;
                event.getTertiary().motionY = 0.41999998688697815d;
                minecraft.player.motionY = 0.41999998688697815d;
            }

            if (!MotionUtil.hasGroundBelow(1.0f)) {
                event.getTertiary().motionY = 0.41999998688697815d;
                minecraft.player.motionY = 0.41999998688697815d;
            }
        }
    }

    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    private void swapElytra(int slot) {
        if (System.currentTimeMillis() - this.lastSwapTime > 80L) {
            int windowSlot = slot >= 0 && slot < 9 ? slot + 36 : slot;
            if (windowSlot != -2) {
                minecraft.playerController.windowClick(0, windowSlot, 1, ClickType.PICKUP, minecraft.player);
                minecraft.playerController.windowClick(0, 6, 1, ClickType.PICKUP, minecraft.player);
            }

            minecraft.player.connection.send(new PlayerActionPacket(minecraft.player, PlayerActionPacket.EntityAction.START_FALL_FLYING));
            if (windowSlot != -2) {
                minecraft.playerController.windowClick(0, 6, 1, ClickType.PICKUP, minecraft.player);
                minecraft.playerController.windowClick(0, windowSlot, 1, ClickType.PICKUP, minecraft.player);
            }

            this.lastSwapTime = System.currentTimeMillis();
        }
    }

    private void vanillaMove() {
        this.setVerticalMotion(0.0d);
        MotionUtil.applyStrafe(xzSpeed.getValue());
    }

    private void glideMove() {
        if (minecraft.player.onGround) {
            minecraft.player.jump();
        } else {
            this.setVerticalMotion(-0.01d);
            MotionUtil.applyStrafe(xzSpeed.getValue());
        }
    }

    private void setVerticalMotion(double motionY) {
        if (minecraft.options.sneakKey.isPressed()) {
            minecraft.player.motionY = -ySpeed.getValue();
        } else if (minecraft.options.jumpKey.isPressed()) {
            minecraft.player.motionY = ySpeed.getValue();
        } else {
            minecraft.player.motionY = motionY;
        }
    }
}
