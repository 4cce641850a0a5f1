// Stand-in for the game's enchantment base class with its id registry (host class missing from the first commit; also written Enchantment).
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class EnchantmentHelper {
    public static final Registry REGISTRY = new Registry();
    private final Rarity rarity;
    private final EquipmentSlot[] applicableSlots;
    public EnchantmentCategory category;
    protected String name;

    protected EnchantmentHelper(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.category = category;
        this.applicableSlots = slots;
    }

    public static EnchantmentHelper getEnchantmentByID(int id) {
        return REGISTRY.byId.get(id);
    }

    public static int getId(EnchantmentHelper enchantment) {
        for (Map.Entry<Integer, EnchantmentHelper> entry : REGISTRY.byId.entrySet()) {
            if (entry.getValue() == enchantment) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /** The entity's stacks in the slots this enchantment applies to. */
    public List<ItemStack> getEntityEquipment(LivingEntity entity) {
        List<ItemStack> stacks = new ArrayList<>();
        for (EquipmentSlot slot : this.applicableSlots) {
            ItemStack stack = entity.getItemBySlot(slot);
            if (!stack.isEmpty()) {
                stacks.add(stack);
            }
        }
        return stacks;
    }

    public Rarity getRarity() {
        return this.rarity;
    }

    public int getMinLevel() {
        return 1;
    }

    public int getMaxLevel() {
        return 1;
    }

    public int getMinCost(int enchantmentLevel) {
        return 1 + enchantmentLevel * 10;
    }

    public int getMaxCost(int enchantmentLevel) {
        return this.getMinCost(enchantmentLevel) + 5;
    }

    public int getProtectionFactor(int level, DamageSource source) {
        return 0;
    }

    public float getDamageBonus(int level, MobType creatureType) {
        return 0.0F;
    }

    public boolean isCompatibleWith(EnchantmentHelper other) {
        return this != other;
    }

    public EnchantmentHelper setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return "enchantment." + this.name;
    }

    /** The translated name, with the level in roman numerals when the enchantment has levels. */
    public String getFullName(int level, boolean withLevel) {
        String text = LanguageSetup.translate(this.getName());
        if (withLevel && (level != 1 || this.getMaxLevel() != 1)) {
            text = text + " " + LanguageSetup.translate("enchantment.level." + level);
        }
        return text;
    }

    public boolean canApplyTo(ItemStack stack) {
        return this.category.canEnchantItem(stack.getItem());
    }

    public void doPostAttack(LivingEntity user, Entity target, int level) {
    }

    public void doPostDamage(LivingEntity user, Entity target, int level) {
    }

    public boolean isTreasure() {
        return false;
    }

    public enum Rarity {
        COMMON(10),
        UNCOMMON(5),
        RARE(2),
        VERY_RARE(1);

        private final int weight;

        Rarity(int weight) {
            this.weight = weight;
        }

        public int getWeight() {
            return this.weight;
        }
    }

    /** Enchantments by numeric id and by name, in registration order. */
    public static class Registry implements Iterable<EnchantmentHelper> {
        private final Map<Integer, EnchantmentHelper> byId = new HashMap<>();
        private final Map<ResourceLocation, EnchantmentHelper> byName = new HashMap<>();
        private final List<EnchantmentHelper> all = new ArrayList<>();

        public void register(int id, ResourceLocation name, EnchantmentHelper enchantment) {
            this.byId.put(id, enchantment);
            this.byName.put(name, enchantment);
            this.all.add(enchantment);
        }

        public EnchantmentHelper getObject(ResourceLocation name) {
            return this.byName.get(name);
        }

        @Override
        public Iterator<EnchantmentHelper> iterator() {
            return this.all.iterator();
        }
    }
}
