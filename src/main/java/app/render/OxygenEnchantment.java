/*
 * Three-level helmet enchantment whose cost windows are 30 wide, running from 10 to 40 at level 1
 * up to 30 to 60 at level 3.
 */
package app.render;

public class OxygenEnchantment extends EnchantmentHelper {
	public OxygenEnchantment(final Rarity rarityIn, final EquipmentSlot... slots) {
		super(rarityIn, EnchantmentCategory.ARMOR_HEAD, slots);
		this.setName("oxygen");
	}

	@Override
	public int getMinCost(final int enchantmentLevel) {
		return 10 * enchantmentLevel;
	}

	@Override
	public int getMaxCost(final int enchantmentLevel) {
		return this.getMinCost(enchantmentLevel) + 30;
	}

	@Override
	public int getMaxLevel() {
		return 3;
	}
}
