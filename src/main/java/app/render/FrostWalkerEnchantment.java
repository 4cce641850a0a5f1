/*
 * Treasure-only boots enchantment that cannot be combined with depth strider. While its wearer
 * stands on the ground, it turns still water just below within a level-based radius into frosted
 * ice. Each new ice block is scheduled for a delayed block tick.
 */
package app.render;

public class FrostWalkerEnchantment extends EnchantmentHelper {
	public FrostWalkerEnchantment(final Rarity rarityIn, final EquipmentSlot... slots) {
		super(rarityIn, EnchantmentCategory.ARMOR_FEET, slots);
		this.setName("frostWalker");
	}

	@Override
	public int getMinCost(final int enchantmentLevel) {
		return enchantmentLevel * 10;
	}

	@Override
	public int getMaxCost(final int enchantmentLevel) {
		return this.getMinCost(enchantmentLevel) + 15;
	}

	@Override
	public boolean isTreasure() {
		return true;
	}

	@Override
	public int getMaxLevel() {
		return 2;
	}

	public static void freezeWater(final LivingEntity living, final World world, BlockPos pos, final int level) {
		if (living.onGround) {
			// The radius is 2 + level, capped at 16, so level 2 reaches 4 blocks.
			final float f = (float) Math.min(16, 2 + level);
			final BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(0, 0, 0);
			for (final BlockPos.MutableBlockPos checkPos : BlockPos.getAllInBoxMutable(pos.add(-f, -1.0, -f),
					pos.add(f, -1.0, f))) {
				// Trims the square box to a circle, measured from each block centre to the
				// entity's position.
				if (checkPos.distanceSqToCenter(living.posX, living.posY, living.posZ) <= f * f) {
					mutablePos.setPos(checkPos.getX(), checkPos.getY() + 1, checkPos.getZ());
					if (world.getBlockState(mutablePos).getMaterial() == Block2.AIR) {
						final BlockState iblockstate1 = world.getBlockState(checkPos);
						// Converts only source water (level 0) with air directly above, where
						// frosted ice can be placed.
						if (iblockstate1.getMaterial() == Block2.WATER
								&& (int) iblockstate1.getValue(FluidBlock.LEVEL) == 0
								&& world.canPlaceBlockOnSide(Blocks.FROSTED_ICE, checkPos, false,
										EnumFacing.DOWN, null)) {
							world.setBlockState(checkPos, Blocks.FROSTED_ICE.getDefaultState());
							// The tick delay is drawn from 60 to 120 using the entity's random
							// source.
							world.scheduleBlockTick(checkPos.toImmutable(), Blocks.FROSTED_ICE,
									MathHelper.getInt(living.getRandom(), 60, 120));
						}
					}
				}
			}
		}
	}

	@Override
	public boolean isCompatibleWith(final EnchantmentHelper ench) {
		return super.isCompatibleWith(ench) && ench != Enchantments.DEPTH_STRIDER;
	}
}
