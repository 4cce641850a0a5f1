/*
 * Predicate that accepts a block state whose material is one given Block2 instance.
 */
package app.render;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class MaterialMatcher implements Predicate<BlockState> {
	private final Block2 material;

	private MaterialMatcher(Block2 material) {
		this.material = material;
	}

	public static MaterialMatcher ofMaterial(Block2 material) {
		return new MaterialMatcher(material);
	}

	public boolean matches(@Nullable BlockState state) {
		// The material is compared by identity, and a null state never matches.
		return state != null && state.getMaterial() == material;
	}

	@Override
	public boolean apply(@Nullable BlockState o) {
		return this.matches(o);
	}

}
