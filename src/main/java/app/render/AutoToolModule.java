package app.render;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@Module.ModuleInfo(
        name = "AutoTool",
        description = "Auto Tool",
        category = "Автоматически ломает блок инструментом",
        categoryType = ModuleCategory.UTIL
)
public class AutoToolModule extends Module {
    private final List<Byte> previousSlots = new ArrayList<>();
    public byte selectedSlot;
    private boolean hasPendingRestore;
    private final BooleanProperty silentSetting = new BooleanProperty("Незаметно", false);

    public AutoToolModule() {
        this.addProperties(silentSetting);
    }

    public boolean canSwitch() {
        final NoClipModule noClipModule = Client.instance.moduleManager.noClipModule;
        if (!this.isEnabled())
            return false;
        if (ModUtils.shouldPause())
            return false;

        if (noClipModule.isEnabled() && noClipModule.sunriseBypass.getValue()) {
            if (NoClipModule.clipping)
                return false;
        }
        return true;
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent) {
            try {
                if (mc.player.isCreative())
                    return;
                final BlockPos pos = mc.objectMouseOver.getBlockPos();
                if (mc.objectMouseOver != null) {
                    final List<Byte> selectedSlots = new ArrayList<>();
                    final Inventory inventory = mc.player.inventory;

                    for (byte index = 0; index < 9; ++index) {
                        if (mc.player.getDigSpeed(mc.world.getBlockState(pos), inventory.getStackInSlot(index)) > 1.0f) {
                            selectedSlots.add(index);
                        }
                    }

                    selectedSlots.sort(
                            Comparator.comparingDouble(slot -> -mc.player.getDigSpeed(mc.world.getBlockState(pos),
                                    inventory.getStackInSlot((byte) slot)))
                    );

                    List<Byte> validSlots = selectedSlots.stream().filter(slot -> inventory.getStackInSlot((byte) ((byte) slot)).canHarvestBlock(mc.world.getBlockState(pos))).toList();
                    if (!validSlots.isEmpty()) {
                        selectedSlots.set(0, validSlots.get(0));
                    }

                    if (!selectedSlots.isEmpty() && mc.gameSettings.keyBindAttack.isKeyDown()) {
                        inventory.refresh();
                        previousSlots.add((byte) inventory.currentItem);
                        selectSlot(selectedSlots);
                        selectedSlot = selectedSlots.get(0);
                        hasPendingRestore = true;
                    } else if (hasPendingRestore && !previousSlots.isEmpty()) {
                        selectSlot(previousSlots);
                        selectedSlot = previousSlots.get(0);
                        previousSlots.clear();
                        hasPendingRestore = false;
                    }
                }
            } catch (Exception e) {
                // Exception handling suppressed
            }
        }
    }

    private void selectSlot(List<Byte> slot) {
        if (silentSetting.getValue()) {
            mc.player.connection.sendPacket(new HeldItemPacket(slot.get(0)));
        } else {
            mc.player.inventory.currentItem = slot.get(0);
        }
    }
}
