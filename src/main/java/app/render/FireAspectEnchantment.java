/*
 * Two-level weapon enchantment with minimum costs of 10 and 30. Its maximum is the base class
 * minimum plus 50.
 */
package app.render;

public class FireAspectEnchantment extends EnchantmentHelper {
	protected FireAspectEnchantment(final Rarity rarityIn, final EquipmentSlot... slots) {
		super(rarityIn, EnchantmentCategory.WEAPON, slots);
		this.setName("fire");
	}

	@Override
	public int getMinCost(final int enchantmentLevel) {
		return 10 + 20 * (enchantmentLevel - 1);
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
