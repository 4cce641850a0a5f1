/*
 * Decides whether a block state may be placed at a position and caches the baked model of
 * Blocks.targetBlock's default state; init must run before getCached returns anything but null.
 */
package app.render;

public class BlockPlacementRules {
	private static IBakedModelWrapper cached = null;

	public static void init() {
		BlockRendererDispatcher brd = GlCapabilities.getMinecraft().getBlockRendererDispatcher();
		ModelManager mm = brd.getBlockModelShapes();

		cached = mm.getModelForState(Blocks.targetBlock.getDefaultState());
	}

	public static IBakedModelWrapper getCached() {
		return cached;
	}

	public static BlockState getDefaultState() {
		return Blocks.targetBlock.getDefaultState();
	}

	/**
	 * Both tests must pass: the state's block type must be allowed (canMountBlocksAtState) and the
	 * surroundings must fit (hasAdjacent).
	 */
	public static boolean canPlaceAt(IBlockAccess world, BlockState state, BlockPos pos) {
		Block block = state.getBlock();
		if (!canMountBlocksAtState(block, state)) {
			return false;
		} else {
			return hasAdjacent(world, pos);
		}
	}

	/**
	 * True only when at least one of the four horizontal neighbours is Blocks.targetBlock and the
	 * block directly below has a tile entity; the vertical neighbour above is never checked.
	 */
	private static boolean hasAdjacent(IBlockAccess world, BlockPos pos) {
		Block block = Blocks.targetBlock;
		if (world.getBlockState(pos.north()).getBlock() != block && world.getBlockState(pos.south()).getBlock() != block
				&& world.getBlockState(pos.west()).getBlock() != block
				&& world.getBlockState(pos.east()).getBlock() != block) {
			return false;
		} else {
			return world.getBlockState(pos.down()).hasTileEntity();
		}
	}

	/**
	 * Branch order matters: solid states, states with a tile entity and snow layers are rejected
	 * before any type test, so a fence with a tile entity is still rejected.
	 */
	private static boolean canMountBlocksAtState(Block block, BlockState state) {
		if (state.isSolid()) {
			return false;
		} else if (state.hasTileEntity()) {
			return false;
		} else if (block instanceof SnowLayerBlock) {
			return false;
		} else if (block instanceof BlockBush &&
				(block instanceof BlockStrength
						|| block instanceof BlockFlower
						|| block instanceof MushroomBlock
						|| block instanceof Sapling
						|| block instanceof TallGrassBlock2)) {
			return true;
		} else if (!(block instanceof FenceBlock) && !(block instanceof BlockFenceGate)
				&& !(block instanceof WallBlock) && !(block instanceof PaneBlock)
				&& !(block instanceof SugarCane) && !(block instanceof AttachableBlock)) {
			// A redstone torch is allowed only when it faces UP; rails are allowed only in the two
			// ascending shapes, and every other block is refused.
			if (block instanceof RedstoneTorchBlock
					&& state.getValue(TorchBlock.FACING) == EnumFacing.UP) {
				return true;
			} else if (!(block instanceof BlockRailBase)) {
				return false;
			} else {
				Comparable shape = state.getValue(BlockRailBase.SHAPE);
				return shape == BlockRailBase.RailShape.UP_X || shape == BlockRailBase.RailShape.UP_Z;
			}
		} else {
			return true;
		}
	}
}
