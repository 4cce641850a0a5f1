// Stand-in for the game's EquipmentSlot (host class missing from the first commit).
package app.render;

public enum EquipmentSlot {
    MAINHAND(SlotType.HAND, 0),
    OFFHAND(SlotType.HAND, 1),
    FEET(SlotType.ARMOR, 0),
    LEGS(SlotType.ARMOR, 1),
    CHEST(SlotType.ARMOR, 2),
    HEAD(SlotType.ARMOR, 3);

    private final SlotType slotType;
    private final int index;

    EquipmentSlot(SlotType slotType, int index) {
        this.slotType = slotType;
        this.index = index;
    }

    public SlotType getSlotType() {
        return this.slotType;
    }

    public int getIndex() {
        return this.index;
    }

    public enum SlotType {
        HAND,
        ARMOR
    }
}
