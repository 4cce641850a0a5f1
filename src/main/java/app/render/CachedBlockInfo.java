/*
 * Reads the block state and tile entity at one position lazily, keeping each after its first
 * successful lookup. forPredicate turns a block-state predicate into one that tests this wrapper.
 */
package app.render;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class CachedBlockInfo {
	private final World world;
	private final BlockPos pos;
	private final boolean forceLoad;
	private BlockState state;
	private TileEntity tileEntity;
	private boolean tileEntityLoaded;

	public CachedBlockInfo(World world, BlockPos pos, boolean forceLoad) {
		this.world = world;
		this.pos = pos;
		this.forceLoad = forceLoad;
	}

	public BlockState getBlockState() {
		// If the position isn't loaded and forceLoad is false, the state stays null, and a later
		// call tries again.
		if (this.state == null && (this.forceLoad || this.world.isBlockLoaded(this.pos))) {
			this.state = this.world.getBlockState(this.pos);
		}

		return this.state;
	}

	@Nullable
	public TileEntity getTileEntity() {
		// The flag keeps a null tile entity from being fetched again on each call.
		if (this.tileEntity == null && !this.tileEntityLoaded) {
			this.tileEntity = this.world.getTileEntity(pos);
			this.tileEntityLoaded = true;
		}
		return this.tileEntity;
    }

	public BlockPos getPos() {
		return this.pos;
	}

	public static Predicate<CachedBlockInfo> forPredicate(final Predicate<BlockState> predIn) {
		return new Predicate<CachedBlockInfo>() {
			public boolean test(@Nullable CachedBlockInfo info) {
				// A null info fails the test; predIn may still receive a null state when the block
				// isn't loaded.
				return info != null && predIn.apply(info.getBlockState());
			}

			@Override
			public boolean apply(@Nullable CachedBlockInfo info) {
				return this.test(info);
			}
		};
	}

}
