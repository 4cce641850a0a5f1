/*
 * Two-level weapon enchantment with minimum costs of 5 and 25. Its maximum adds 50 to the base
 * class minimum.
 */
package app.render;

public class KnockbackEnchantment extends EnchantmentHelper {
	protected KnockbackEnchantment(final Rarity rarityIn, final EquipmentSlot... slots) {
		super(rarityIn, EnchantmentCategory.WEAPON, slots);
		this.setName("knockback");
	}

	@Override
	public int getMinCost(final int enchantmentLevel) {
		return 5 + 20 * (enchantmentLevel - 1);
	}

	@Override
	public int getMaxCost(final int enchantmentLevel) {
		return super.getMinCost(enchantmentLevel) + 50;
	}

	@Override
	public int getMaxLevel() {
		return 2;
	}
}
