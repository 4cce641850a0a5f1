// Stand-in for the game's EnchantmentCategory, which items an enchantment fits (host class missing from the first commit).
package app.render;

public enum EnchantmentCategory {
    ALL,
    ARMOR,
    ARMOR_FEET,
    ARMOR_HEAD,
    ARMOR_CHEST,
    WEAPON,
    DIGGER,
    FISHING_ROD,
    BREAKABLE;

    public boolean canEnchantItem(Item item) {
        switch (this) {
            case ALL:
                return true;
            case ARMOR:
                return item instanceof ArmorItem;
            case ARMOR_FEET:
                return item instanceof ArmorItem && ((ArmorItem) item).getSlot() == EquipmentSlot.FEET;
            case ARMOR_HEAD:
                return item instanceof ArmorItem && ((ArmorItem) item).getSlot() == EquipmentSlot.HEAD;
            case ARMOR_CHEST:
                return item instanceof ArmorItem && ((ArmorItem) item).getSlot() == EquipmentSlot.CHEST;
            case WEAPON:
                return item instanceof SwordItem;
            case DIGGER:
                return item instanceof DiggerItem;
            case FISHING_ROD:
                return item instanceof ItemFishingRod;
            case BREAKABLE:
                return item.isDamageable();
            default:
                return false;
        }
    }
}
