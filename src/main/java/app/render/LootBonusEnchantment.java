/*
 * Three-level loot enchantment whose name depends on its category: digger, fishing rod, or
 * anything else. Costs start at 15 and step by 9 per level.
 */
package app.render;

public class LootBonusEnchantment extends EnchantmentHelper {
	protected LootBonusEnchantment(final Rarity rarityIn, final EnchantmentCategory enchantmentTypeIn,
			final EquipmentSlot... slots) {
		super(rarityIn, enchantmentTypeIn, slots);
		if (enchantmentTypeIn == EnchantmentCategory.DIGGER) {
			this.setName("lootBonusDigger");
		} else if (enchantmentTypeIn == EnchantmentCategory.FISHING_ROD) {
			this.setName("lootBonusFishing");
		} else {
			this.setName("lootBonus");
		}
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

	@Override
	public boolean isCompatibleWith(final EnchantmentHelper ench) {
		// Adds silk touch as an extra incompatibility on top of the base class rule.
		return super.isCompatibleWith(ench) && ench != Enchantments.SILK_TOUCH;
	}
}
