// Stand-in for the game's Enchantments, the registry of enchantment constants (host class missing from the first commit).
package app.render;

public class Enchantments {
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    public static final EnchantmentHelper PROTECTION = register(0, "protection", new ProtectionEnchantment(EnchantmentHelper.Rarity.COMMON, ProtectionEnchantment.ProtectionType.ALL, ARMOR_SLOTS));
    public static final EnchantmentHelper FIRE_PROTECTION = register(1, "fire_protection", new ProtectionEnchantment(EnchantmentHelper.Rarity.UNCOMMON, ProtectionEnchantment.ProtectionType.FIRE, ARMOR_SLOTS));
    public static final EnchantmentHelper BLAST_PROTECTION = register(3, "blast_protection", new ProtectionEnchantment(EnchantmentHelper.Rarity.RARE, ProtectionEnchantment.ProtectionType.EXPLOSION, ARMOR_SLOTS));
    public static final EnchantmentHelper RESPIRATION = register(5, "respiration", new OxygenEnchantment(EnchantmentHelper.Rarity.RARE, ARMOR_SLOTS));
    public static final EnchantmentHelper AQUA_AFFINITY = register(6, "aqua_affinity", plain(EnchantmentHelper.Rarity.RARE, EnchantmentCategory.ARMOR_HEAD, ARMOR_SLOTS));
    public static final EnchantmentHelper THORNS = register(7, "thorns", new ThornsEnchantment(EnchantmentHelper.Rarity.VERY_RARE, ARMOR_SLOTS));
    public static final EnchantmentHelper DEPTH_STRIDER = register(8, "depth_strider", plain(EnchantmentHelper.Rarity.RARE, EnchantmentCategory.ARMOR_FEET, ARMOR_SLOTS));
    public static final EnchantmentHelper FROST_WALKER = register(9, "frost_walker", new FrostWalkerEnchantment(EnchantmentHelper.Rarity.RARE, EquipmentSlot.FEET));
    public static final EnchantmentHelper BINDING_CURSE = register(10, "binding_curse", plain(EnchantmentHelper.Rarity.VERY_RARE, EnchantmentCategory.ARMOR, ARMOR_SLOTS));
    public static final EnchantmentHelper KNOCKBACK = register(19, "knockback", new KnockbackEnchantment(EnchantmentHelper.Rarity.UNCOMMON, EquipmentSlot.MAINHAND));
    public static final EnchantmentHelper FIRE_ASPECT = register(20, "fire_aspect", new FireAspectEnchantment(EnchantmentHelper.Rarity.RARE, EquipmentSlot.MAINHAND));
    public static final EnchantmentHelper LOOTING = register(21, "looting", new LootBonusEnchantment(EnchantmentHelper.Rarity.RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND));
    public static final EnchantmentHelper SWEEPING_EDGE = register(22, "sweeping_edge", new SweepingEdgeEnchantment(EnchantmentHelper.Rarity.RARE, EquipmentSlot.MAINHAND));
    public static final EnchantmentHelper EFFICIENCY = register(32, "efficiency", new DiggingEnchantment(EnchantmentHelper.Rarity.COMMON, EquipmentSlot.MAINHAND));
    public static final EnchantmentHelper SILK_TOUCH = register(33, "silk_touch", plain(EnchantmentHelper.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, EquipmentSlot.MAINHAND));
    public static final EnchantmentHelper LUCK_OF_THE_SEA = register(61, "luck_of_the_sea", new LootBonusEnchantment(EnchantmentHelper.Rarity.RARE, EnchantmentCategory.FISHING_ROD, EquipmentSlot.MAINHAND));
    public static final EnchantmentHelper LURE = register(62, "lure", new FishingSpeedEnchantment(EnchantmentHelper.Rarity.RARE, EnchantmentCategory.FISHING_ROD, EquipmentSlot.MAINHAND));
    public static final EnchantmentHelper VANISHING_CURSE = register(71, "vanishing_curse", plain(EnchantmentHelper.Rarity.VERY_RARE, EnchantmentCategory.ALL, EquipmentSlot.values()));

    private static EnchantmentHelper plain(EnchantmentHelper.Rarity rarity, EnchantmentCategory category, EquipmentSlot... slots) {
        return new EnchantmentHelper(rarity, category, slots) {
        };
    }

    private static EnchantmentHelper register(int id, String name, EnchantmentHelper enchantment) {
        EnchantmentHelper.REGISTRY.register(id, new ResourceLocation(name), enchantment);
        return enchantment;
    }
}
