/*
 * Three-level weapon enchantment with a fixed name key. It converts its level into a sweep damage
 * ratio.
 */
package app.render;

public class SweepingEdgeEnchantment extends EnchantmentHelper {
	public SweepingEdgeEnchantment(final Rarity rarity, final EquipmentSlot... slots) {
		super(rarity, EnchantmentCategory.WEAPON, slots);
	}

	@Override
	public int getMinCost(final int enchantmentLevel) {
		return 5 + (enchantmentLevel - 1) * 9;
	}

	@Override
	public int getMaxCost(final int enchantmentLevel) {
		return this.getMinCost(enchantmentLevel) + 15;
	}

	@Override
	public int getMaxLevel() {
		return 3;
	}

	public static float getSweepingDamageRatio(final int level) {
		// The ratio equals level / (level + 1), giving 0.5, about 0.667 and 0.75 for levels 1 to
		// 3.
		return 1.0f - 1.0f / (level + 1);
	}

	@Override
	public String getName() {
		return "enchantment.sweeping";
	}
}
