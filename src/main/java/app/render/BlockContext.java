/*
 * Exposes one block position in a world through the BlockSource interface, giving the centre of
 * the cell as its coordinates and reading the block state and tile entity from the world on each
 * call.
 */
package app.render;

public class BlockContext implements BlockSource {
	private final World world;
	private final BlockPos pos;
	public BlockContext(World world, BlockPos pos) {
		this.world = world;
		this.pos = pos;
	}
	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public double getX() {
		return pos.getX() + 0.5;
	}

	@Override
	public double getY() {
		return pos.getY() + 0.5;
	}

	@Override
	public double getZ() {
		return pos.getZ() + 0.5;
	}

	@Override
	public BlockPos getPos() {
		return pos;
	}

	@Override
	public BlockState getBlockState() {
		return world.getBlockState(pos);
	}

	@Override
	public <T extends TileEntity> T getTileEntity() {
		// The cast is unchecked, so asking for the wrong T fails with a ClassCastException where
		// the caller uses the result.
		return (T) world.getTileEntity(pos);
	}
	
}
