/*
 * Armor protection enchantment whose type enum supplies the cost curve and name suffix and decides
 * which damage sources count. ItemStackUtil's protection visitor sums the factors returned here.
 * Two static helpers cut an amount by 15% per level of the wearer's best fire or blast protection.
 */
package app.render;

public class ProtectionEnchantment extends EnchantmentHelper {
	public final ProtectionType type;

	public ProtectionEnchantment(final Rarity rarityIn, final ProtectionType typeIn, final EquipmentSlot... slots) {
		super(rarityIn, EnchantmentCategory.ARMOR, slots);
		this.type = typeIn;
		// Fall protection is narrowed to boots by replacing the category after the base
		// constructor runs.
		if (typeIn == ProtectionType.FALL) {
			this.category = EnchantmentCategory.ARMOR_FEET;
		}
	}

	@Override
	public int getMinCost(final int enchantmentLevel) {
		return this.type.getBaseCost() + (enchantmentLevel - 1) * this.type.getLevelCost();
	}

	@Override
	public int getMaxCost(final int enchantmentLevel) {
		// Each window is one level step wide. Example: FIRE at level 2 spans 18 to 26.
		return this.getMinCost(enchantmentLevel) + this.type.getLevelCost();
	}

	@Override
	public int getMaxLevel() {
		return 4;
	}

	@Override
	public int getProtectionFactor(final int level, final DamageSource source) {
		// Unblockable damage ignores every type. Otherwise ALL gives 1 per level, and the other
		// types give 2 per level (3 for FALL) only for matching sources.
		if (source.isUnblockable()) {
			return 0;
		}
		if (this.type == ProtectionType.ALL) {
			return level;
		}
		if (this.type == ProtectionType.FIRE && source.isFireDamage()) {
			return level * 2;
		}
		if (this.type == ProtectionType.FALL && source == DamageSource.FALL) {
			return level * 3;
		}
		if (this.type == ProtectionType.EXPLOSION && source.isExplosion()) {
			return level * 2;
		}
		return (this.type == ProtectionType.PROJECTILE && source.isProjectile()) ? (level * 2) : 0;
	}

	@Override
	public String getName() {
		return "enchantment.protect." + this.type.getDisplayName();
	}

	@Override
	public boolean isCompatibleWith(final EnchantmentHelper ench) {
		if (ench instanceof ProtectionEnchantment) {
			final ProtectionEnchantment enchantmentprotection = (ProtectionEnchantment) ench;
			// Two protections combine only when they differ and one of them is FALL. FIRE with
			// FALL is allowed, but FIRE with EXPLOSION or FIRE with FIRE is not.
			return this.type != enchantmentprotection.type
					&& (this.type == ProtectionType.FALL || enchantmentprotection.type == ProtectionType.FALL);
		}
		return super.isCompatibleWith(ench);
	}

	public static int reduceDamage(final LivingEntity entity, final int amount) {
		final int i = ItemStackUtil.getEnchantmentLevel(Enchantments.FIRE_PROTECTION, entity);
		if (i > 0) {
			// Removes 15% per level, rounded down. Example: amount 20 at level 2 loses floor(6.0)
			// = 6, leaving 14.
			return amount - MathHelper.floor((float) amount * i * 0.15f);
		}
		return amount;
	}

	public static double reduceBlastKnockback(final LivingEntity entity, double amount) {
		final int i = ItemStackUtil.getEnchantmentLevel(Enchantments.BLAST_PROTECTION, entity);
		if (i > 0) {
			// Same 15% per level cut on a double, with the removed part still floored. Example:
			// 10.0 at level 4 loses 6, leaving 4.0.
			amount -= MathHelper.floor(amount * (i * 0.15f));
		}
		return amount;
	}

	public enum ProtectionType {
		/**
		 * Columns are the name suffix, base cost, cost per level, and a per-type maxLevel value.
		 */
		ALL("all", 1, 11, 20), FIRE("fire", 10, 8, 12), FALL("fall", 5, 6, 10), EXPLOSION("explosion", 5, 8, 12),
		PROJECTILE("projectile", 3, 6, 15);

		private final String displayName;
		private final int baseCost;
		private final int levelCost;
		private final int maxLevel;

		private ProtectionType(final String displayNameIn, final int baseCostIn, final int levelCostIn,
				final int maxLevelIn) {
			this.displayName = displayNameIn;
			this.baseCost = baseCostIn;
			this.levelCost = levelCostIn;
			this.maxLevel = maxLevelIn;
		}

		public String getDisplayName() {
			return this.displayName;
		}

		public int getBaseCost() {
			return this.baseCost;
		}

		public int getLevelCost() {
			return this.levelCost;
		}
	}
}
