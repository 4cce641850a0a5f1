/*
 * Five-level digger enchantment that shears also accept. The minimum cost grows by 10 per level,
 * and the maximum is the base class minimum plus 50.
 */
package app.render;

public class DiggingEnchantment extends EnchantmentHelper {
	protected DiggingEnchantment(final Rarity rarityIn, final EquipmentSlot... slots) {
		super(rarityIn, EnchantmentCategory.DIGGER, slots);
		this.setName("digging");
	}

	@Override
	public int getMinCost(final int enchantmentLevel) {
		return 1 + 10 * (enchantmentLevel - 1);
	}

	@Override
	public int getMaxCost(final int enchantmentLevel) {
		return super.getMinCost(enchantmentLevel) + 50;
	}

	@Override
	public int getMaxLevel() {
		return 5;
	}

	@Override
	public boolean canApplyTo(final ItemStack stack) {
		return stack.getItem() == Items.SHEARS || super.canApplyTo(stack);
	}
}
