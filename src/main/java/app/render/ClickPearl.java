package app.render;

import ru.ntfhack.obfuscator.annotations.FlowObfuscation;

@Module.ModuleInfo(
        name = "ClickPearl",
        displayName = "Click Pearl",
        description = "Автоматически кидает эндер-перл нажатием на кнопку",
        categoryType = ModuleCategory.UTIL
)
public class ClickPearl extends Module {

    private final IntProperty keyBind = new IntProperty("Клавиша", -98);
    public final BooleanProperty antiBlock = new BooleanProperty("Анти-блокер", false);

    private final SpeedModule2.SlotTracker slotTracker = new SpeedModule2.SlotTracker();

    private boolean pending;
    private long lastThrowTime;
    private int ticks;
    private int savedSlot = -1;
    private float savedYaw, savedPitch;

    public ClickPearl() {
        addProperties(keyBind, antiBlock);
    }

    private int findNonPearlSlot() {
        for (int i = 0; i < 9; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() != Items.ENDER_PEARL) {
                return i;
            }
        }
        return -1;
    }

    @Override
    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    public void onEvent(Event e) {
        try {
            if (e instanceof ValueEvent v) {
                boolean shouldThrow = v.getValue() == keyBind.getValue();
                if (antiBlock.getValue() && v.getValue() == -99) {
                    if (mc.player.getMainHandItem().getItem() instanceof EnderPearlItem) {
                        shouldThrow = true;
                    }
                }

                if (shouldThrow) {
                    pending = true;
                    savedYaw = mc.player.yaw;
                    savedPitch = mc.player.pitch;
                    placeBlockAndSwitch();
                }
            }

            if (e instanceof InteractEvent ie) {
                if (pending && ie.getHand() == Hand2.OFF_HAND) {
                    ie.cancel();
                }

                if (antiBlock.getValue() && ie.getItemStack().getItem() instanceof EnderPearlItem) {
                    if (mc.objectMouseOver != null && mc.objectMouseOver.typeOfHit == RayTraceResult.Type.BLOCK) {
                        BlockPos blockPos = mc.objectMouseOver.getBlockPos();
                        if (mc.world.getBlockState(blockPos).getBlock() != Blocks.AIR) {
                            ie.cancel();
                        }
                    }
                }
            }

            if (e instanceof RotationEvent r && pending) {
                ticks++;
                if (RotationEvent.yawChanged) {
                    r.setYaw(savedYaw);
                    r.setPitch(savedPitch);
                }

                if (ModUtils.isTickReady(ticks)) {
                    if (!mc.player.getMainHandItem().hasItem(Items.ENDER_PEARL)) {
                        if (mc.player.getOffHandItem().getItem() instanceof EnderPearlItem) {
                            PlayerHelper.sendItem(Hand2.OFF_HAND);
                        } else {
                            int slot = throwPearl();
                            if (slot > 8) mc.playerController.swapToSlot(slot);
                        }
                    }
                    restoreSlot();
                    ticks = 0;
                    pending = false;
                }
            }

            if (e instanceof PacketEvent p) slotTracker.onReceive(p);

            if (e instanceof UpdateEvent) {
                slotTracker.restoreSlot(System.currentTimeMillis() - lastThrowTime > 200L);
            }
        } catch (Exception ignored) {}
    }

    private int throwPearl() {
        int slot = InventorySearch.findItem(Items.ENDER_PEARL, true);
        if (slot != -1) {
            slotTracker.setSlot(mc.player.inventory.currentItem);
            mc.player.connection.sendPacket(new HeldItemPacket(slot));
            PlayerHelper.sendItem(Hand2.MAIN_HAND);
            mc.player.connection.sendPacket(new HeldItemPacket(mc.player.inventory.currentItem));
            lastThrowTime = System.currentTimeMillis();
            return slot;
        }

        slot = InventorySearch.findItem(Items.ENDER_PEARL, false);
        if (slot != -1) {
            slotTracker.setSlot(mc.player.inventory.currentItem);
            mc.playerController.swapToSlot(slot);
            PlayerHelper.sendItem(Hand2.MAIN_HAND);
            mc.player.connection.sendPacket(new HeldItemPacket(mc.player.inventory.currentItem));
            lastThrowTime = System.currentTimeMillis();
            return slot;
        }
        return -1;
    }

    private void placeBlockAndSwitch() {
        if (antiBlock.getValue() && !mc.player.getMainHandItem().hasItem(Items.ENDER_PEARL)) {
            if (mc.objectMouseOver == null || mc.objectMouseOver.typeOfHit != RayTraceResult.Type.BLOCK) return;

            BlockPos blockPos = mc.objectMouseOver.getBlockPos();
            if (mc.world.getBlockState(blockPos).getBlock() != Blocks.AIR) {
                // keep the pearl from being thrown by the block click
                if (mc.player.getMainHandItem().getItem() instanceof EnderPearlItem) {
                    savedSlot = mc.player.inventory.currentItem;
                    int nonPearlSlot = findNonPearlSlot();
                    if (nonPearlSlot != -1) {
                        mc.player.connection.sendPacket(new HeldItemPacket(nonPearlSlot));
                    }
                }
                mc.playerController.processRightClickBlock(mc.player, mc.world, blockPos, mc.objectMouseOver.sideHit, mc.objectMouseOver.hitVec, Hand2.MAIN_HAND);
            }
        }
    }

    private void restoreSlot() {
        if (savedSlot != -1) {
            mc.player.connection.sendPacket(new HeldItemPacket(savedSlot));
            savedSlot = -1;
        }
    }
}
