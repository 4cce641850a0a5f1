/*
 * Pairs an enchantment with a level as a weighted entry, with the weight taken from the
 * enchantment's rarity, for random picking.
 */
package app.render;

public class EnchantmentInstance extends WeightedRandom.WeightedEntry {
	public final EnchantmentHelper enchantment;
	public final int level;

	public EnchantmentInstance(final EnchantmentHelper enchantment, final int level) {
		super(enchantment.getRarity().getWeight());
		this.enchantment = enchantment;
		this.level = level;
	}
}
