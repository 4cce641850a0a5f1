/*
 * Chestplate enchantment that, in its doPostDamage hook, may hurt the target and then wears down
 * one randomly picked thorns item on the user. The chance and damage come from the two static
 * helpers.
 */
package app.render;

import java.util.Random;

public class ThornsEnchantment extends EnchantmentHelper {
	public ThornsEnchantment(final Rarity rarityIn, final EquipmentSlot... slots) {
		super(rarityIn, EnchantmentCategory.ARMOR_CHEST, slots);
		this.setName("thorns");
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
		return 3;
	}

	@Override
	public boolean canApplyTo(final ItemStack stack) {
		return stack.getItem() instanceof ArmorItem || super.canApplyTo(stack);
	}

	@Override
	public void doPostDamage(final LivingEntity user, final Entity target, final int level) {
		final Random random = user.getRandom();
		final ItemStack itemstack = ItemStackUtil.pickEnchantedItem(Enchantments.THORNS, user);
		// On success the target takes thorns damage and the picked item loses 3 durability. On
		// failure it loses only 1.
		if (shouldApplyThorns(level, random)) {
			if (target != null) {
				target.attackFrom(DamageSource.causeThornsDamage(user), (float) getThornsDamage(level, random));
			}
			if (!itemstack.isEmpty()) {
				itemstack.damageItem(3, user);
			}
		} else if (!itemstack.isEmpty()) {
			itemstack.damageItem(1, user);
		}
	}

	public static boolean shouldApplyThorns(final int level, final Random rnd) {
		// The chance is 15% per level, for example 45% at level 3. Level 7 or more always passes,
		// and level 0 never does.
		return level > 0 && rnd.nextFloat() < 0.15f * level;
	}

	public static int getThornsDamage(final int level, final Random rnd) {
		// Levels up to 10 deal a random 1 to 4. Higher levels deal exactly level minus 10.
		return (level > 10) ? (level - 10) : (1 + rnd.nextInt(4));
	}
}
