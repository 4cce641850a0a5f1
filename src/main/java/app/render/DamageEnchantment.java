/*
 * Defines three weapon damage enchantments. An index picks one (0 all, 1 undead, 2 arthropods),
 * and that index selects entries from parallel cost tables and decides which creature type gets a
 * bonus. Instances never combine with one another. The arthropod variant also slows arthropod
 * targets after a hit.
 */
package app.render;

public class DamageEnchantment extends EnchantmentHelper {
	/**
	 * Parallel tables indexed by damageType, so the index must stay within 0 to 2 or each lookup
	 * throws.
	 */
	private static final String[] TYPE_NAMES = { "all", "undead", "arthropods" };
	private static final int[] BASE_MIN_COST = { 1, 5, 5 };
	private static final int[] LEVEL_COST_STEP = { 11, 8, 8 };
	private static final int[] MAX_COST_OFFSET = { 20, 20, 20 };
	public final int damageType;

	public DamageEnchantment(final Rarity rarityIn, final int damageTypeIn, final EquipmentSlot... slots) {
		super(rarityIn, EnchantmentCategory.WEAPON, slots);
		this.damageType = damageTypeIn;
	}

	@Override
	public int getMinCost(final int enchantmentLevel) {
		// Example: undead (1) at level 3 has a minimum of 5 + 2 * 8 = 21, and getMaxCost adds 20
		// for 41.
		return DamageEnchantment.BASE_MIN_COST[this.damageType]
				+ (enchantmentLevel - 1) * DamageEnchantment.LEVEL_COST_STEP[this.damageType];
	}

	@Override
	public int getMaxCost(final int enchantmentLevel) {
		return this.getMinCost(enchantmentLevel) + DamageEnchantment.MAX_COST_OFFSET[this.damageType];
	}

	@Override
	public int getMaxLevel() {
		return 5;
	}

	@Override
	public float getDamageBonus(final int level, final MobType creatureType) {
		if (this.damageType == 0) {
			// Type 0 boosts against every creature: level 1 gives 1.0, and level 5 gives 1.0 + 4 *
			// 0.5 = 3.0.
			return 1.0f + Math.max(0, level - 1) * 0.5f;
		}
		if (this.damageType == 1 && creatureType == MobType.UNDEAD) {
			return level * 2.5f;
		}
		return (this.damageType == 2 && creatureType == MobType.ARTHROPOD) ? (level * 2.5f) : 0.0f;
	}

	@Override
	public String getName() {
		return "enchantment.damage." + DamageEnchantment.TYPE_NAMES[this.damageType];
	}

	@Override
	public boolean isCompatibleWith(final EnchantmentHelper ench) {
		return !(ench instanceof DamageEnchantment);
	}

	@Override
	public boolean canApplyTo(final ItemStack stack) {
		return stack.getItem() instanceof DiggerItem || super.canApplyTo(stack);
	}

	@Override
	public void doPostAttack(final LivingEntity user, final Entity target, final int level) {
		if (target instanceof LivingEntity) {
			final LivingEntity livingentity = (LivingEntity) target;
			if (this.damageType == 2 && livingentity.getMobType() == MobType.ARTHROPOD) {
				// Duration is 20 plus a random 0 to 10 * level - 1, so level 2 yields 20 to 39,
				// with the amplifier fixed at 3.
				final int i = 20 + user.getRandom().nextInt(10 * level);
				livingentity.addPotionEffect(new PotionEffect(PotionEffect2.SLOWNESS, i, 3));
			}
		}
	}
}
