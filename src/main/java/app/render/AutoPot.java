package app.render;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

@Module.ModuleInfo(
        name = "AutoPot",
        description = "Auto Pot",
        category = "Автоматически кидает зелья",
        categoryType = ModuleCategory.COMBAT
)
public class AutoPot extends Module {
    static BooleanProperty strengthSetting;
    static BooleanProperty speedSetting;
    static BooleanProperty fireResistanceSetting;
    private final BooleanProperty pvpOnly;
    private final BooleanProperty autoDisable;
    private final SpeedModule2.SlotTracker slotTracker = new SpeedModule2.SlotTracker();
    private final ElapsedTimer timer = new ElapsedTimer();
    private int targetSlot;
    private float lastPitch;
    private boolean potionUsed;

    public AutoPot() {
        GroupProperty selectionGroup = new GroupProperty(
                "Выбор зелий",
                strengthSetting = new BooleanProperty("Сила", true),
                speedSetting = new BooleanProperty("Скорость", true),
                fireResistanceSetting = new BooleanProperty("Защита от огня", true)
        );
        this.pvpOnly = new BooleanProperty("Только в ПВП", false);
        this.autoDisable = new BooleanProperty("Авто выключение", false);
        this.addProperties(selectionGroup, pvpOnly, autoDisable);
    }

    @Override
    public void onEvent(Event input) {
        if (input instanceof WorldJoinEvent) {
            if (this.hasActivePotion() && this.canUse() && this.lastPitch == mc.player.getLastPitch()) {
                int savedSlot = mc.player.inventory.currentItem;
                this.targetSlot = -1;

                for (PotionKind kind : PotionKind.values()) {
                    if (kind.isReady()) {
                        int slot = this.usePotion(kind);
                        if (this.targetSlot == -1) {
                            this.targetSlot = slot;
                        }

                        this.potionUsed = true;
                    }
                }

                if (this.targetSlot > 8) {
                    mc.playerController.swapToSlot(this.targetSlot);
                }

                mc.player.connection.sendPacket(new HeldItemPacket(savedSlot));
            }

            // -2 marks a finished throw cycle
            if (this.timer.hasElapsed(500.0)) {
                try {
                    this.reset();
                    this.targetSlot = -2;
                } catch (Exception e) {
                }
            }

            this.slotTracker.restoreSlot(this.targetSlot == -2);
            if (this.autoDisable.getValue() && this.potionUsed && this.targetSlot == -2) {
                this.setEnabled(false);
                this.potionUsed = false;
            }
        }

        if (input instanceof RotationEvent rotationEvent) {
            if (rotationEvent.getPhase() != RotationEvent.RotationPhase.PRE || !this.hasActivePotion() || !this.canUse()) {
                return;
            }

            Vec3d lookTarget = this.getLookTarget();
            boolean noTarget = lookTarget == null;
            float[] rotations;
            if (noTarget) {
                rotations = new float[]{mc.player.yaw, 90.0f};
            } else {
                rotations = AimAssist.getAnglesToPoint(lookTarget, false, 0.0F);
            }

            this.lastPitch = noTarget ? 90.0f : rotations[1];
            rotationEvent.setYaw(rotations[0]);
            rotationEvent.setPitch(this.lastPitch);
            rotationEvent.setRawYaw(rotations[0]);
            rotationEvent.setRawPitch(this.lastPitch);
        }

        if (input instanceof PacketEvent packetEvent) {
            this.slotTracker.onReceive(packetEvent);
        }
    }

    private boolean canUse() {
        if (Client.instance.moduleManager.noSlowModule.isEnabled()) {
            return false;
        } else if (this.pvpOnly.getValue() && !ModUtils.inPvp) {
            return false;
        } else if (ModUtils.isServerFlag()
                && ChatUtils.stripFormatting(mc.ingameGUI.getTabHeader()).matches("\\d+")) {
            return false;
        } else {
            return !TargetScanner.isLiquidBelow(0.5F) && !MotionUtil.isAirBelow(0.5F);
        }
    }

    private void reset() {
        for (PotionKind kind : PotionKind.values()) {
            if (kind.getSetting().get()) {
                kind.setReady(this.canUsePotion(kind));
            }
        }
    }

    private boolean canUsePotion(PotionKind kind) {
        if (mc.player.hasEffect(kind.getEffect())
                && mc.player.getEffect(kind.getEffect()).getDuration() >= 200) {
            return false;
        } else {
            return this.findInventoryPotion(kind.getPotionId()) != -1 || this.findHotbarPotion(kind.getPotionId()) != -1;
        }
    }

    private Vec3d getLookTarget() {
        List<AxisAlignedBB> entityAabb = new ArrayList<AxisAlignedBB>(
                mc.world
                        .getCollisionBoxes(
                                mc.player,
                                mc.player.getBoundingBox().expand(0.0, 0.5, 0.0)
                        )
        );
        Vec3d lookVec = mc.player.getLookVec();
        entityAabb.sort(
                Comparator.comparingDouble(aabb -> mc.player.distanceSqToVec(aabb.getClosestPoint(lookVec)))
        );
        return entityAabb.isEmpty() ? null : entityAabb.get(0).getClosestPoint(lookVec);
    }

    private int usePotion(PotionKind kind) {
        int hotbarSlot = this.findHotbarPotion(kind.getPotionId());
        int inventorySlot;
        if (hotbarSlot != -1) {
            this.slotTracker.setSlot(mc.player.inventory.currentItem);
            mc.player.connection.sendPacket(new HeldItemPacket(hotbarSlot));
            PlayerHelper.sendItem(Hand2.MAIN_HAND);
            kind.setReady(false);
            this.timer.reset();
            return hotbarSlot;
        } else {
            inventorySlot = this.findInventoryPotion(kind.getPotionId());
            if (inventorySlot != -1) {
                this.slotTracker.setSlot(mc.player.inventory.currentItem);
                mc.playerController.swapToSlot(inventorySlot);
                PlayerHelper.sendItem(Hand2.MAIN_HAND);
                mc.player.connection.sendPacket(new HeldItemPacket(mc.player.inventory.currentItem));
                kind.setReady(false);
                this.timer.reset();
                return inventorySlot;
            } else {
                return -1;
            }
        }
    }

    public boolean hasActivePotion() {
        for (PotionKind kind : PotionKind.values()) {
            if (kind.getSetting().get() && kind.isReady()) {
                return true;
            }
        }

        return false;
    }

    private int findHotbarPotion(int potionId) {
        for (int i = 0; i < 9; i++) {
            for (PotionEffect effect : PotionUtils.getEffectsFromStack(mc.player.inventory.getStackInSlot(i))) {
                if (effect.getPotion() == PotionRegistry.getPotionById(potionId)
                        && mc.player.inventory.getStackInSlot(i).getItem() == Items.SPLASH_POTION) {
                    return i;
                }
            }
        }

        return -1;
    }

    private int findInventoryPotion(int potionId) {
        for (int i = 9; i < 36; i++) {
            for (PotionEffect effect : PotionUtils.getEffectsFromStack(mc.player.inventory.getStackInSlot(i))) {
                if (effect.getPotion() == PotionRegistry.getPotionById(potionId)
                        && mc.player.inventory.getStackInSlot(i).getItem() == Items.SPLASH_POTION) {
                    return i;
                }
            }
        }

        return -1;
    }

    enum PotionKind {
        STRENGTH(PotionEffect2.STRENGTH, 5, strengthSetting::getValue),
        SPEED(PotionEffect2.SPEED, 1, speedSetting::getValue),
        FIRE_RESISTANCE(PotionEffect2.FIRE_RESISTANCE, 12, fireResistanceSetting::getValue);

        private final PotionRegistry effect;
        private final int potionId;
        private final Supplier<Boolean> setting;
        private boolean ready;

        PotionKind(PotionRegistry effect, int potionId, Supplier<Boolean> setting) {
            this.effect = effect;
            this.potionId = potionId;
            this.setting = setting;
        }

        public PotionRegistry getEffect() {
            return this.effect;
        }

        public int getPotionId() {
            return this.potionId;
        }

        public Supplier<Boolean> getSetting() {
            return this.setting;
        }

        public boolean isReady() {
            return this.ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }
    }
}
