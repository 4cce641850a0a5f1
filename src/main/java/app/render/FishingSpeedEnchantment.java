/*
 * Three-level enchantment whose category comes from the caller. The minimum cost starts at 15 and
 * rises by 9 per level, giving 15, 24 and 33.
 */
package app.render;

public class FishingSpeedEnchantment extends EnchantmentHelper {
	protected FishingSpeedEnchantment(final Rarity weightIn, final EnchantmentCategory categoryIn,
			final EquipmentSlot... slots) {
		super(weightIn, categoryIn, slots);
		this.setName("fishingSpeed");
	}

	@Override
	public int getMinCost(final int enchantmentLevel) {
		return 15 + (enchantmentLevel - 1) * 9;
	}

	@Override
	public int getMaxCost(final int enchantmentLevel) {
		return super.getMinCost(enchantmentLevel) + 50;
	}

	@Override
	public int getMaxLevel() {
		return 3;
	}
}
