// Stand-in for the game's ArmorItem, a piece of armour (host class missing from the first commit).
package app.render;

public class ArmorItem extends Item {
    public static final DispenserBehavior DISPENSE_BEHAVIOR = new DispenseBehavior();
    private final ArmorMaterial material;
    public final EquipmentSlot slot;
    public final int defense;
    public final float toughness;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot) {
        this.material = material;
        this.slot = slot;
        this.defense = material.getDamageReduction(slot);
        this.toughness = material.toughness;
        this.maxStackSize = 1;
    }

    public ArmorMaterial getMaterial() {
        return this.material;
    }

    public EquipmentSlot getSlot() {
        return this.slot;
    }

    /** The dye colour kept under display.color, or the undyed leather colour. */
    public int getColor(ItemStack stack) {
        CompoundTag display = stack.getSubCompound("display");
        return display != null && display.hasKey("color", 3) ? display.getInteger("color") : 0xA06540;
    }

    public enum ArmorMaterial {
        LEATHER("leather", 0.0F, 1, 2, 3, 1),
        CHAIN("chainmail", 0.0F, 1, 4, 5, 2),
        IRON("iron", 0.0F, 2, 5, 6, 2),
        GOLD("gold", 0.0F, 1, 3, 5, 2),
        DIAMOND("diamond", 2.0F, 3, 6, 8, 3),
        NETHERITE("netherite", 3.0F, 3, 6, 8, 3);

        private final String name;
        private final float toughness;
        private final int feet, legs, chest, head;

        ArmorMaterial(String name, float toughness, int feet, int legs, int chest, int head) {
            this.name = name;
            this.toughness = toughness;
            this.feet = feet;
            this.legs = legs;
            this.chest = chest;
            this.head = head;
        }

        public String getName() {
            return this.name;
        }

        public int getDamageReduction(EquipmentSlot slot) {
            switch (slot) {
                case FEET:
                    return this.feet;
                case LEGS:
                    return this.legs;
                case CHEST:
                    return this.chest;
                case HEAD:
                    return this.head;
                default:
                    return 0;
            }
        }
    }
}
