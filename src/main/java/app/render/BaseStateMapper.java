/*
 * Maps every valid state of a block to a model through the subclass hook createLocation, and
 * collects the results in an insertion-ordered map. It also builds comma-joined "name=value"
 * variant strings from a state's properties for subclasses to use.
 */
package app.render;

import com.google.common.collect.Maps;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

public abstract class BaseStateMapper implements BlockModelMapper {

	/**
	 * Insertion-ordered and kept across mapStates calls, so states mapped earlier stay in the
	 * returned map, and a state mapped again is overwritten.
	 */
	protected Map<BlockState, IBakedModel> variants = Maps.newLinkedHashMap();

	public String buildVariantName(Map<IProperty<?>, Comparable<?>> properties) {
		StringBuilder stringbuilder = new StringBuilder();

		for (Map.Entry<IProperty<?>, Comparable<?>> entry : properties.entrySet()) {
			if (stringbuilder.length() != 0) {
				stringbuilder.append(",");
			}

			IProperty<?> iproperty = entry.getKey();
			stringbuilder.append(iproperty.getName());
			stringbuilder.append("=");
			stringbuilder.append(valueName(iproperty, entry.getValue()));
		}

		// A state with no properties yields "normal"; {facing=north, lit=true} yields
		// "facing=north,lit=true", in the map's iteration order.
		if (stringbuilder.length() == 0) {
			stringbuilder.append("normal");
		}

		return stringbuilder.toString();
	}

	private <T extends Comparable<T>> String valueName(IProperty<T> property, Comparable<?> value) {
		return property.getName((T) value);
	}

	@Override
	public Map<BlockState, IBakedModel> mapStates(Block blockIn) {
		UnmodifiableIterator unmodifiableiterator = blockIn.getBlockState().getValidStates().iterator();

		while (unmodifiableiterator.hasNext()) {
			BlockState iblockstate = (BlockState) unmodifiableiterator.next();
			variants.put(iblockstate, createLocation(iblockstate));
		}

		return variants;
	}

	protected abstract IBakedModel createLocation(BlockState state);

}
