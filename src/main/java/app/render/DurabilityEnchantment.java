/*
 * Three-level enchantment for damageable items. It adds a static per-use check that decides
 * whether durability loss is skipped.
 */
package app.render;

import java.util.Random;

public class DurabilityEnchantment extends EnchantmentHelper {
	protected DurabilityEnchantment(final Rarity rarityIn, final EquipmentSlot... slots) {
		super(rarityIn, EnchantmentCategory.BREAKABLE, slots);
		this.setName("durability");
	}

	@Override
	public int getMinCost(final int enchantmentLevel) {
		return 5 + (enchantmentLevel - 1) * 8;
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
	public boolean canApplyTo(final ItemStack stack) {
		return stack.isDamageable() || super.canApplyTo(stack);
	}

	public static boolean shouldIgnoreDurabilityDamage(final ItemStack stack, final int enchantmentLevel, final Random rand) {
		// Armor first has a 60% chance to take the damage anyway. Otherwise loss is skipped when
		// nextInt(level + 1) is nonzero, so level 3 skips with chance 3/4.
		return (!(stack.getItem() instanceof ArmorItem) || !(rand.nextFloat() < 0.6f)) && rand.nextInt(enchantmentLevel + 1) > 0;
	}
}
