/*
 * Reads and writes the enchantment list stored in an item's NBT and turns it into game effects.
 * These cover per-item and per-equipment level lookups, protection and damage-bonus totals,
 * post-hit hooks, and random enchanting. Totals and hooks run through four shared static visitor
 * objects whose fields are set just before each walk, so those calls must not overlap or nest.
 * Random enchanting runs from calculateEnchantmentLevel to enchantItem, then selectEnchantments,
 * which filters candidates with getAvailableEnchantments and removeConflicts.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ItemStackUtil {
	/**
	 * Shared mutable visitors. Each entry point resets their fields first and reads the result
	 * right after the walk.
	 */
	private static final ProtectionVisitor protectionVisitor = new ProtectionVisitor();
	private static final DamageBonusVisitor damageBonusVisitor = new DamageBonusVisitor();
	private static final PostDamageVisitor postDamageVisitor = new PostDamageVisitor();
	private static final PostAttackVisitor postAttackVisitor = new PostAttackVisitor();

	/**
	 * Returns the level of the first entry whose id maps to the given enchantment, so a later
	 * duplicate is ignored. Returns 0 for an empty stack or when nothing matches.
	 */
	public static int getItemEnchantmentLevel(final EnchantmentHelper enchID, final ItemStack stack) {
		if (stack.isEmpty()) {
			return 0;
		}
		final NBTTagList nbttaglist = stack.getEnchantmentTagList();
		for (int i = 0; i < nbttaglist.tagCount(); ++i) {
			final CompoundTag nbttagcompound = nbttaglist.getCompoundTagAt(i);
			final EnchantmentHelper enchantment = EnchantmentHelper.getEnchantmentByID(nbttagcompound.getShort("id"));
			final short enchantmentlevel = nbttagcompound.getShort("lvl");
			if (enchantment == enchID) {
				return enchantmentlevel;
			}
		}
		return 0;
	}

	/**
	 * Builds an ordered enchantment-to-level map, reading an enchanted book's stored list instead
	 * of its regular one. A duplicate id overwrites the level but keeps its first position.
	 */
	public static Map<EnchantmentHelper, Integer> getEnchantments(final ItemStack stack) {
		final Map<EnchantmentHelper, Integer> map = Maps.newLinkedHashMap();
		final NBTTagList nbttaglist = (stack.getItem() == Items.ENCHANTED_BOOK)
				? EnchantedBookItem.getEnchantments(stack) : stack.getEnchantmentTagList();
		for (int i = 0; i < nbttaglist.tagCount(); ++i) {
			final CompoundTag nbttagcompound = nbttaglist.getCompoundTagAt(i);
			map.put(EnchantmentHelper.getEnchantmentByID(nbttagcompound.getShort("id")),
					(int) nbttagcompound.getShort("lvl"));
		}
		return map;
	}

	/**
	 * Same walk as getEnchantments but keyed by raw numeric id, so ids with no registered
	 * enchantment are kept.
	 */
	public static Map<Integer, Integer> getEnchantmentIdLevels(final ItemStack stack) {
		final LinkedHashMap<Integer, Integer> linkedHashMap = Maps.newLinkedHashMap();
		final NBTTagList nbttaglist = (stack.getItem() == Items.ENCHANTED_BOOK)
				? EnchantedBookItem.getEnchantments(stack) : stack.getEnchantmentTagList();
		for (int i = 0; i < nbttaglist.tagCount(); ++i) {
			final short enchID = nbttaglist.getCompoundTagAt(i).getShort("id");
			final short maxEnLevel = nbttaglist.getCompoundTagAt(i).getShort("lvl");
			linkedHashMap.put((int) enchID, (int) maxEnLevel);
		}
		return linkedHashMap;
	}

	/**
	 * Rewrites the stack's enchantments in map order, skipping null keys. An enchanted book gets
	 * each entry through addEnchantment and never an ench tag. Other items have the ench tag
	 * replaced when the list is non-empty. An empty result removes ench from any item that has a
	 * tag.
	 */
	public static void setEnchantments(final Map<EnchantmentHelper, Integer> enchMap, final ItemStack stack) {
		final NBTTagList nbttaglist = new NBTTagList();
		for (final Map.Entry<EnchantmentHelper, Integer> entry : enchMap.entrySet()) {
			final EnchantmentHelper enchantment = entry.getKey();
			if (enchantment != null) {
				final int j = entry.getValue();
				final CompoundTag nbttagcompound = new CompoundTag();
				nbttagcompound.setShort("id", (short) EnchantmentHelper.getId(enchantment));
				// Id and level are narrowed to short, so values beyond the short range do not
				// survive.
				nbttagcompound.setShort("lvl", (short) j);
				nbttaglist.add(nbttagcompound);
				if (stack.getItem() == Items.ENCHANTED_BOOK) {
					EnchantedBookItem.addEnchantment(stack, new EnchantmentInstance(enchantment, j));
				}
			}
		}
		if (nbttaglist.isEmpty()) {
			if (stack.hasTagCompound()) {
				stack.getTagCompound().removeTag("ench");
			}
		} else if (stack.getItem() != Items.ENCHANTED_BOOK) {
			stack.setTagInfo("ench", nbttaglist);
		}
	}

	/**
	 * Calls the visitor once for each registered enchantment in the regular list, skipping unknown
	 * ids and empty stacks. Enchanted-book storage is not read here.
	 */
	private static void visitItem(final EnchantmentVisitor visitor, final ItemStack stack) {
		if (!stack.isEmpty()) {
			final NBTTagList nbttaglist = stack.getEnchantmentTagList();
			for (int i = 0; i < nbttaglist.tagCount(); ++i) {
				final short s = nbttaglist.getCompoundTagAt(i).getShort("id");
				final short s2 = nbttaglist.getCompoundTagAt(i).getShort("lvl");
				if (EnchantmentHelper.getEnchantmentByID(s) != null) {
					visitor.visit(EnchantmentHelper.getEnchantmentByID(s), s2);
				}
			}
		}
	}

	private static void visitAll(final EnchantmentVisitor visitor, final Iterable<ItemStack> stacks) {
		for (final ItemStack itemstack : stacks) {
			visitItem(visitor, itemstack);
		}
	}

	/**
	 * Sums protection factors across all equipment for this source. Example: two pieces each with
	 * level 4 ALL protection give 8.
	 */
	public static int getProtectionAmount(final Iterable<ItemStack> equipment, final DamageSource damageSource) {
		ItemStackUtil.protectionVisitor.total = 0;
		ItemStackUtil.protectionVisitor.source = damageSource;
		visitAll(ItemStackUtil.protectionVisitor, equipment);
		return ItemStackUtil.protectionVisitor.total;
	}

	/**
	 * Sums the damage bonuses of one stack against the creature type. Example: a damage type 0
	 * enchantment at level 5 adds 3.0.
	 */
	public static float getModifierForCreature(final ItemStack stack, final MobType creatureType) {
		ItemStackUtil.damageBonusVisitor.total = 0.0f;
		ItemStackUtil.damageBonusVisitor.creatureType = creatureType;
		visitItem(ItemStackUtil.damageBonusVisitor, stack);
		return ItemStackUtil.damageBonusVisitor.total;
	}

	/**
	 * Uses the best sweeping level on the entity. Level 2 gives 1 - 1/3, about 0.667, and no
	 * enchantment gives 0.
	 */
	public static float getSweepingDamageRatio(final LivingEntity entityLiving) {
		final int i = getEnchantmentLevel(Enchantments.SWEEPING_EDGE, entityLiving);
		return (i > 0) ? SweepingEdgeEnchantment.getSweepingDamageRatio(i) : 0.0f;
	}

	/**
	 * Runs each enchantment's doPostDamage hook on every piece of the user's equipment. When the
	 * target is a player, it runs them once more on the main-hand item, so that item's hooks can
	 * fire twice.
	 */
	public static void doPostAttackEnchants(final LivingEntity user, final Entity target) {
		ItemStackUtil.postDamageVisitor.target = target;
		ItemStackUtil.postDamageVisitor.attacker = user;
		if (user != null) {
			visitAll(ItemStackUtil.postDamageVisitor, user.getAllEquipment());
		}
		if (target instanceof AbstractPlayerEntity) {
			visitItem(ItemStackUtil.postDamageVisitor, user.getMainHandItem());
		}
	}

	/**
	 * Runs each enchantment's doPostAttack hook on all of the user's equipment. When the user is a
	 * player, it repeats this on the main-hand item.
	 */
	public static void doPostDamageEnchants(final LivingEntity user, final Entity target) {
		ItemStackUtil.postAttackVisitor.attacker = user;
		ItemStackUtil.postAttackVisitor.target = target;
		if (user != null) {
			visitAll(ItemStackUtil.postAttackVisitor, user.getAllEquipment());
		}
		if (user instanceof AbstractPlayerEntity) {
			visitItem(ItemStackUtil.postAttackVisitor, user.getMainHandItem());
		}
	}

	/**
	 * Returns the highest level among the equipment the enchantment itself selects for the entity,
	 * or 0 when none is selected. Example: boots at 1 and leggings at 3 give 3.
	 */
	public static int getEnchantmentLevel(final EnchantmentHelper enchID, final LivingEntity entity) {
		final Iterable<ItemStack> iterable = enchID.getEntityEquipment(entity);
		if (iterable == null) {
			return 0;
		}
		int i = 0;
		for (final ItemStack itemstack : iterable) {
			final int j = getItemEnchantmentLevel(enchID, itemstack);
			if (j > i) {
				i = j;
			}
		}
		return i;
	}

	/**
	 * Thin wrappers. Entity-based ones take the best level over the relevant equipment, and
	 * stack-based ones read a single item.
	 */
	public static int getKnockbackModifier(final LivingEntity player) {
		return getEnchantmentLevel(Enchantments.KNOCKBACK, player);
	}

	public static int getFireAspectModifier(final LivingEntity player) {
		return getEnchantmentLevel(Enchantments.FIRE_ASPECT, player);
	}

	public static int getRespirationLevel(final LivingEntity player) {
		return getEnchantmentLevel(Enchantments.RESPIRATION, player);
	}

	public static int getFrostWalkerLevel(final LivingEntity player) {
		return getEnchantmentLevel(Enchantments.FROST_WALKER, player);
	}

	public static int getEfficiencyModifier(final LivingEntity player) {
		return getEnchantmentLevel(Enchantments.EFFICIENCY, player);
	}

	public static int getLuckLevel(final ItemStack stack) {
		return getItemEnchantmentLevel(Enchantments.LUCK_OF_THE_SEA, stack);
	}

	public static int getLureLevel(final ItemStack stack) {
		return getItemEnchantmentLevel(Enchantments.LURE, stack);
	}

	public static int getThornsLevel(final LivingEntity player) {
		return getEnchantmentLevel(Enchantments.THORNS, player);
	}

	public static boolean hasAquaAffinity(final LivingEntity player) {
		return getEnchantmentLevel(Enchantments.AQUA_AFFINITY, player) > 0;
	}

	public static boolean hasDepthStrider(final LivingEntity player) {
		return getEnchantmentLevel(Enchantments.DEPTH_STRIDER, player) > 0;
	}

	public static boolean isCursed(final ItemStack stack) {
		return getItemEnchantmentLevel(Enchantments.BINDING_CURSE, stack) > 0;
	}

	public static boolean hasVanishingCurse(final ItemStack stack) {
		return getItemEnchantmentLevel(Enchantments.VANISHING_CURSE, stack) > 0;
	}

	/**
	 * Picks uniformly, using the entity's random source, among the selected equipment stacks that
	 * carry this enchantment at any level. Returns EMPTY when none does.
	 */
	public static ItemStack pickEnchantedItem(final EnchantmentHelper enchID, final LivingEntity player) {
		final List<ItemStack> list = enchID.getEntityEquipment(player);
		if (list.isEmpty()) {
			return ItemStack.EMPTY;
		}
		final List<ItemStack> list2 = Lists.newArrayList();
		for (final ItemStack itemstack : list) {
			if (!itemstack.isEmpty() && getItemEnchantmentLevel(enchID, itemstack) > 0) {
				list2.add(itemstack);
			}
		}
		return list2.isEmpty() ? ItemStack.EMPTY : list2.get(player.getRandom().nextInt(list2.size()));
	}

	/**
	 * Computes a slot's offered level. Items with enchantability of 0 or less get 0. Power is
	 * capped at 15, then j = (1 to 8) + power / 2 + (0 to power). Slot 0 returns j / 3 with a
	 * floor of 1, slot 1 returns 2j / 3 + 1, and any other slot returns at least 2 * power.
	 * Example: power 15 with draws 3 and 10 gives j = 4 + 7 + 10 = 21, so the slots offer 7, 15
	 * and 30.
	 */
	public static int calculateEnchantmentLevel(final Random random, final int slotIndex, int power,
			final ItemStack stack) {
		final Item item = stack.getItem();
		final int i = item.getItemEnchantability();
		if (i <= 0) {
			return 0;
		}
		if (power > 15) {
			power = 15;
		}
		final int j = random.nextInt(8) + 1 + (power >> 1) + random.nextInt(power + 1);
		if (slotIndex == 0) {
			return Math.max(j / 3, 1);
		}
		return (slotIndex == 1) ? (j * 2 / 3 + 1) : Math.max(j, power * 2);
	}

	/**
	 * Chooses enchantments first, then applies them. A plain book is swapped for a new enchanted
	 * book that stores them, so callers must use the returned stack.
	 */
	public static ItemStack enchantItem(final Random random, ItemStack itemStackIn, final int level,
			final boolean allowTreasure) {
		final List<EnchantmentInstance> list = selectEnchantments(random, itemStackIn, level, allowTreasure);
		final boolean flag = itemStackIn.getItem() == Items.BOOK;
		if (flag) {
			itemStackIn = new ItemStack(Items.ENCHANTED_BOOK);
		}
		for (final EnchantmentInstance enchantmentdata : list) {
			if (flag) {
				EnchantedBookItem.addEnchantment(itemStackIn, enchantmentdata);
			} else {
				itemStackIn.addEnchantment(enchantmentdata.enchantment, enchantmentdata.level);
			}
		}
		return itemStackIn;
	}

	public static List<EnchantmentInstance> selectEnchantments(final Random random, final ItemStack stack, final int level,
			final boolean allowTreasure) {
		final List<EnchantmentInstance> list = Lists.newArrayList();
		final Item item = stack.getItem();
		final int i = item.getItemEnchantability();
		if (i <= 0) {
			return list;
		}
		// Adds two random bonuses of 0 to enchantability / 4. Example: level 30 with
		// enchantability 10 gives 31 to 35.
		final int j = level + 1 + random.nextInt(i / 4 + 1) + random.nextInt(i / 4 + 1);
		// f lies between -0.15 and 0.15 and clusters near 0 as the sum of two uniforms. It shifts
		// j by up to 15% either way, and the result is kept at least 1.
		final float f = (random.nextFloat() + random.nextFloat() - 1.0f) * 0.15f;
		int k = MathHelper.clamp(Math.round(j + j * f), 1, Integer.MAX_VALUE);
		final List<EnchantmentInstance> list2 = getAvailableEnchantments(k, stack, allowTreasure);
		if (!list2.isEmpty()) {
			// The first pick is always made when any candidate exists. Each further pick needs
			// nextInt(50) <= k and then halves k, so a k of 49 or more always tries a second pick.
			list.add((EnchantmentInstance) WeightedRandom.getRandomItem(random, list2));
			while (random.nextInt(50) <= k) {
				// Removes candidates the latest pick rejects, so an enchantment that is
				// incompatible with itself cannot repeat.
				removeConflicts(list2, com.google.common.collect.Iterables.getLast(list));
				if (list2.isEmpty()) {
					break;
				}
				list.add((EnchantmentInstance) WeightedRandom.getRandomItem(random, list2));
				k /= 2;
			}
		}
		return list;
	}

	/**
	 * Filters the list in place through its iterator, which allows removal during the walk. The
	 * caller's list is changed.
	 */
	public static void removeConflicts(final List<EnchantmentInstance> possibleEnchantments,
			final EnchantmentInstance pickedEnchantment) {
		final Iterator<EnchantmentInstance> iterator = possibleEnchantments.iterator();
		while (iterator.hasNext()) {
			if (!pickedEnchantment.enchantment.isCompatibleWith(iterator.next().enchantment)) {
				iterator.remove();
			}
		}
	}

	/**
	 * Collects at most one entry per registered enchantment. Treasure is skipped unless allowed,
	 * and the item's category must accept it, except that a plain book accepts any. The entry uses
	 * the highest level whose cost window contains the given value. Example: protection type ALL
	 * at value 34 takes level 4 (34 to 45), since level 4 is checked before level 3 (23 to 34).
	 */
	public static List<EnchantmentInstance> getAvailableEnchantments(final int level, final ItemStack stack,
			final boolean allowTreasure) {
		final List<EnchantmentInstance> list = Lists.newArrayList();
		final Item item = stack.getItem();
		final boolean flag = stack.getItem() == Items.BOOK;
		for (final EnchantmentHelper enchantment : EnchantmentHelper.REGISTRY) {
			if (enchantment.isTreasure() && !allowTreasure) {
				continue;
			}
			if (!enchantment.category.canEnchantItem(item) && !flag) {
				continue;
			}
			// Scans downward from the maximum level to getMinLevel, so the first match is the
			// highest level that fits.
			for (int i = enchantment.getMaxLevel(); i > enchantment.getMinLevel() - 1; --i) {
				if (level >= enchantment.getMinCost(i) && level <= enchantment.getMaxCost(i)) {
					list.add(new EnchantmentInstance(enchantment, i));
					break;
				}
			}
		}
		return list;
	}

	/**
	 * Forwards each entry to doPostAttack with the attacker and target stored before the walk.
	 */
	static final class PostAttackVisitor implements EnchantmentVisitor {
		public LivingEntity attacker;
		public Entity target;

		@Override
		public void visit(final EnchantmentHelper enchantment, final int enchantmentLevel) {
			enchantment.doPostAttack(this.attacker, this.target, enchantmentLevel);
		}
	}

	/**
	 * Forwards each entry to doPostDamage with the attacker and target stored before the walk.
	 */
	static final class PostDamageVisitor implements EnchantmentVisitor {
		public LivingEntity attacker;
		public Entity target;

		@Override
		public void visit(final EnchantmentHelper enchantment, final int enchantmentLevel) {
			enchantment.doPostDamage(this.attacker, this.target, enchantmentLevel);
		}
	}

	/**
	 * Callback invoked once per registered enchantment entry, with its stored level.
	 */
	interface EnchantmentVisitor {
		void visit(final EnchantmentHelper enchantment, final int enchantmentLevel);
	}

	/**
	 * Accumulates protection factors, so total must be zeroed before each use.
	 */
	static final class ProtectionVisitor implements EnchantmentVisitor {
		public int total;
		public DamageSource source;

		@Override
		public void visit(final EnchantmentHelper enchantment, final int enchantmentLevel) {
			this.total += enchantment.getProtectionFactor(enchantmentLevel, this.source);
		}
	}

	/**
	 * Accumulates damage bonuses, so total must be zeroed before each use.
	 */
	static final class DamageBonusVisitor implements EnchantmentVisitor {
		public float total;
		public MobType creatureType;

		@Override
		public void visit(final EnchantmentHelper enchantment, final int enchantmentLevel) {
			this.total += enchantment.getDamageBonus(enchantmentLevel, this.creatureType);
		}
	}
}
