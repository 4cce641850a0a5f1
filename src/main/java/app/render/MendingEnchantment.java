/*
 * Single-level treasure enchantment for breakable items, so random enchanting offers it only when
 * treasure is allowed. Its cost window is 25 to 75.
 */
package app.render;

public class MendingEnchantment extends EnchantmentHelper {
	public MendingEnchantment(final Rarity rarityIn, final EquipmentSlot... slots) {
		super(rarityIn, EnchantmentCategory.BREAKABLE, slots);
		this.setName("mending");
	}

	@Override
	public int getMinCost(final int enchantmentLevel) {
		return enchantmentLevel * 25;
	}

	@Override
	public int getMaxCost(final int enchantmentLevel) {
		return this.getMinCost(enchantmentLevel) + 50;
	}

	@Override
	public boolean isTreasure() {
		return true;
	}

	@Override
	public int getMaxLevel() {
		return 1;
	}
}
