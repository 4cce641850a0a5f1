/*
 * Declares the questions a block state answers about itself: material, light, solidity, rendering,
 * hardness, flammability, redstone power, push reaction and collision geometry. Several of these
 * take a world view and a position, so the answer can depend on where the state sits.
 */
package app.render;

import java.util.List;

import javax.annotation.Nullable;

public interface BlockStateBase {
	/**
	 * Callers compare the result by identity, for example against Block2.AIR in BlockPushHelper
	 * and in MaterialMatcher.
	 */
	Block2 getMaterial();

	boolean isFullCube();

	boolean canSpawnEntity(Entity type);

	int getLightOpacity();

	int getLightValue();

	boolean isTranslucent();

	boolean useNeighborBrightness();

	MapColor getMapColor(IBlockAccess worldIn, BlockPos pos);

	BlockState getStateFromStack(Rotation rot);

	BlockState getStateFromItem(Mirror mirrorIn);

	boolean isSolid();

	boolean isAir();

	BlockRenderType getRenderType();

	int getOpacity(IBlockAccess blockAccess, BlockPos pos);

	float getHardness();

	boolean isReplaceable();

	boolean isBurnable();

	boolean isNormalCube();

	int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face);

	boolean isCollidable();

	int getLightLevel(World worldIn, BlockPos pos);

	float getExplosionResistance(World world, BlockPos pos);

	float getPlayerRelativeHardness(AbstractPlayerEntity player, World worldIn, BlockPos pos);

	int getWeakPower(IBlockAccess blockAccess, BlockPos pos, EnumFacing side);

	/**
	 * BlockPushHelper puts a state reporting DESTROY on its destroy list instead of failing the
	 * push.
	 */
	PushReaction getPushReaction();

	BlockState getActualState(IBlockAccess blockAccess, BlockPos pos);

	AxisAlignedBB getBoundingBoxAt(World worldIn, BlockPos pos);

	boolean shouldSideBeRendered(IBlockAccess blockState, BlockPos blockAccess, EnumFacing pos);

	boolean hasTileEntity();

	@Nullable
	AxisAlignedBB getCollisionBox(IBlockAccess worldIn, BlockPos pos);

	void addCollisionBoxes(World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
	        Entity entityIn, boolean isActualState);

	AxisAlignedBB getBoundingBox(IBlockAccess blockAccess, BlockPos pos);

	RayTraceResult collisionRayTrace(World world, BlockPos pos, Vec3d start, Vec3d end);

	boolean hasComparatorInputOverride();

	Vec3d getOffset(IBlockAccess world, BlockPos pos);

	boolean hasRandomTick();

	BlockFaceShape getBlockFaceShape(IBlockAccess worldIn, BlockPos pos, EnumFacing face);
}
