/*
 * Predicate that accepts a block state only when that state belongs to one given block instance.
 */
package app.render;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class BlockMatcher implements Predicate<BlockState> {
	private final Block block;

	private BlockMatcher(Block block) {
		this.block = block;
	}

	public static BlockMatcher ofBlock(Block block) {
		return new BlockMatcher(block);
	}

	public boolean matches(@Nullable BlockState state) {
		// The block is compared by identity, and a null state never matches.
		return state != null && state.getBlock() == this.block;
	}

	@Override
	public boolean apply(@Nullable BlockState o) {
		return this.matches(o);
	}

}
