/*
 * Builds each state's model from a name and a variant string. The name is one chosen property's
 * value, or the block's registry name when no property is set, plus an optional suffix. The
 * variant string comes from the remaining properties, minus the ignored ones.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class VariantMapper extends BaseStateMapper {

	private final IProperty<?> property;
	private final String suffix;
	private final List<IProperty<?>> ignoredProperties;

	VariantMapper(@Nullable IProperty<?> prop, @Nullable String suffix, List<IProperty<?>> ignoredProperties) {
		property = prop;
		this.suffix = suffix;
		this.ignoredProperties = ignoredProperties;
	}

	@Override
	protected IBakedModel createLocation(BlockState state) {
		// A copy, so removing properties leaves the state's own map untouched.
		Map<IProperty<?>, Comparable<?>> properties = Maps.newLinkedHashMap(state.getProperties());
		String propValue;
		if (property == null) {
			propValue = Block.REGISTRY.getNameForObject(state.getBlock()).toString();
		} else {
			// Removes the chosen property from the copy so it is left out of the variant; e.g.
			// color=red, half=top with property color gives name red and variant half=top.
			propValue = propertyValue(property, properties);
		}
		if (suffix != null) {
			propValue += suffix;
		}
		for (IProperty<?> prop : ignoredProperties) {
			properties.remove(prop);
		}
		return new IBakedModel(propValue, buildVariantName(properties));
	}

	private <T extends Comparable<T>> String propertyValue(IProperty<T> prop, Map<IProperty<?>, Comparable<?>> properties) {
		return prop.getName((T) properties.remove(property));
	}

	public static class Builder {
		private IProperty<?> property;
		private String suffix;
		private final List<IProperty<?>> ignoredProperties = Lists.newArrayList();

		public VariantMapper.Builder setProperty(IProperty<?> prop) {
			this.property = prop;
			return this;
		}

		public VariantMapper.Builder setSuffix(String suf) {
			this.suffix = suf;
			return this;
		}

		public Builder addIgnoredProperties(IProperty<?>... property) {
			Collections.addAll(ignoredProperties, property);
			return this;
		}

		public VariantMapper build() {
			return new VariantMapper(property, suffix, ignoredProperties);
		}
	}

}
