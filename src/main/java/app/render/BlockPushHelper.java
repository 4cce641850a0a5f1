/*
 * Works out which blocks a push from a start position would move and which it would break, without
 * changing the world. canPushBlock clears both lists and refills them. addBlockLine walks a run of
 * pushable blocks from a position and pulls in extra blocks behind slime. isSafeToPush calls
 * addBlockLine again for the sides of each slime block, so the search spreads sideways. The push
 * fails if a run meets an unpushable block or the start, or if more than twelve blocks would move.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.List;

public class BlockPushHelper {
	private final World world;
	private final BlockPos start;
	private final BlockPos targetPos;
	private final EnumFacing moveDirection;
	private final List<BlockPos> toMove = Lists.newArrayList();
	private final List<BlockPos> toDestroy = Lists.newArrayList();
	public BlockPushHelper(World world, BlockPos start, EnumFacing direction, boolean singleLevelMove) {
		this.world = world;
		this.start = start;
		// A single-level move pushes toward the neighbour along direction. Otherwise the target is
		// two steps along direction and blocks move back toward start.
		if (singleLevelMove) {
			this.moveDirection = direction;
			this.targetPos = start.offset(direction);
		} else {
			this.moveDirection = direction.getOpposite();
			this.targetPos = start.offset(direction, 2);
		}
	}
	
	public boolean canPushBlock() {
		// Clearing first lets one helper be reused, with the lists describing only the latest
		// call.
		this.toMove.clear();
		this.toDestroy.clear();
		BlockState state = this.world.getBlockState(this.targetPos);
		if (!PistonBase.canPush(state, this.world, this.targetPos, this.moveDirection, false, this.moveDirection)) {
			// A target that can't be pushed but breaks when pushed still lets the move go ahead,
			// with nothing moved.
			if (state.getPushReaction() == PushReaction.DESTROY) {
				this.toDestroy.add(this.targetPos);
				return true;
			} else {
				return false;
			}
		} else if (!this.addBlockLine(this.targetPos, this.moveDirection)) {
			return false;
		} else {
			// An indexed loop is used because isSafeToPush can append to toMove while it runs;
			// entries added that way get checked too.
			for (int i = 0; i < this.toMove.size(); ++i) {
				BlockPos p = this.toMove.get(i);
				if (this.world.getBlockState(p).getBlock() == Blocks.SLIME_BLOCK && !this.isSafeToPush(p)) {
					return false;
				}
			}
			return true;
		}
	}
	
	private boolean addBlockLine(BlockPos originPos, EnumFacing fromDirection) {
		BlockState state = this.world.getBlockState(originPos);
		Block block = state.getBlock();
		// Air, unpushable blocks, the start and positions already listed add nothing and don't
		// stop the push.
		if (state.getMaterial() == Block2.AIR) {
			return true;
		} else if (!PistonBase.canPush(state, this.world, originPos, this.moveDirection, false, fromDirection)) {
			return true;
		} else if (originPos.equals(this.start)) {
			return true;
		} else if (this.toMove.contains(originPos)) {
			return true;
		} else {
			int i = 1;
			if (i + this.toMove.size() > 12) {
				return false;
			}
			// Each slime block pulls the block behind it. For example, an origin slime with
			// another slime and then stone behind it ends with i = 3.
			while (block == Blocks.SLIME_BLOCK) {
				BlockPos oppositePos = originPos.offset(this.moveDirection.getOpposite(), i);
				BlockState futureState = this.world.getBlockState(oppositePos);
				block = futureState.getBlock();
				if (futureState.getMaterial() == Block2.AIR
				|| !PistonBase.canPush(futureState, this.world, oppositePos, this.moveDirection, false, this.moveDirection.getOpposite())
				|| oppositePos.equals(this.start)) {
					break;
				}
				++i;
				if (i + this.toMove.size() > 12) {
					return false;
				}
			}
			
			int j = 0;
			// Adds the run from the farthest block behind up to originPos; j counts the entries
			// this call has added.
			for (int k = i - 1; k >= 0; --k) {
				toMove.add(originPos.offset(this.moveDirection.getOpposite(), k));
				++j;
			}
			
			int l = 1;
			BlockPos checkPos;
			while (true) {
				checkPos = originPos.offset(this.moveDirection, l);
				int i2 = this.toMove.indexOf(checkPos);
				// Running into a listed block joins the two runs. reorderList places this call's j
				// entries ahead of that block, then the slimes among the first i2 + j entries get
				// their sides checked.
				if (i2 > -1) {
					this.reorderList(j, i2);
					for (int j1 = 0; j1 <= i2 + j; ++j1) {
						BlockPos checkingPos = this.toMove.get(j1);
						if (this.world.getBlockState(checkingPos).getBlock() == Blocks.SLIME_BLOCK && !this.isSafeToPush(checkingPos)) {
							return false;
						}
					}
					return true;
				}
				
				BlockState stateToPush = this.world.getBlockState(checkPos);
				
				if (stateToPush.getMaterial() == Block2.AIR) {
					return true;
				}
				
				if (!PistonBase.canPush(stateToPush, this.world, checkPos, this.moveDirection, true, this.moveDirection) || checkPos.equals(this.start)) {
					return false;
				}
				
				// A block that breaks when pushed ends the run and goes on the destroy list
				// instead.
				if (stateToPush.getPushReaction() == PushReaction.DESTROY) {
					this.toDestroy.add(checkPos);
					return true;
				}
				
				if (this.toMove.size() >= 12) {
					return false;
				}
				
				this.toMove.add(checkPos);
				++j;
				++l;
			}
		}
	}
	
	/**
	 * Moves the last count entries to index breakPos; for example, [A,B,C,D,E] with count 2 and
	 * breakPos 1 becomes [A,D,E,B,C].
	 */
	private void reorderList(int count, int breakPos) {
		List<BlockPos> l1 = Lists.newArrayList();
		List<BlockPos> l2 = Lists.newArrayList();
		List<BlockPos> l3 = Lists.newArrayList();
		l1.addAll(this.toMove.subList(0, breakPos));
		l2.addAll(this.toMove.subList(this.toMove.size() - count, this.toMove.size()));
		l3.addAll(this.toMove.subList(breakPos, this.toMove.size() - count));
		this.toMove.clear();
		this.toMove.addAll(l1);
		this.toMove.addAll(l2);
		this.toMove.addAll(l3);
	}
	
	/**
	 * Only the four sides off the move axis are checked. addBlockLine may call back into this
	 * method, and its contains check stops it revisiting positions already listed.
	 */
	private boolean isSafeToPush(BlockPos pos) {
		for (EnumFacing facing : EnumFacing.values()) {
			if (facing.getAxis() != this.moveDirection.getAxis()) {
				BlockPos offsetPos = pos.offset(facing);
				if (!this.addBlockLine(offsetPos, facing)) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Returns the list field itself, so the next canPushBlock call clears and refills what a
	 * caller holds.
	 */
	public List<BlockPos> getBlocksToMove() {
		return this.toMove;
	}
	
	public List<BlockPos> getBlocksToDestroy() {
		return this.toDestroy;
	}
	
	
}
