/*
 * Matches a world position against optional x, y and z ranges, a dimension, a biome and a named
 * structure, and each part left unset passes. deserialize builds it from a JSON "location" object,
 * and returns ANY, with every part open, for an absent or JSON-null element.
 */
package app.render;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import javax.annotation.Nullable;

public class LocationPredicate
{
	/**
	 * Every axis bound is MinMaxBounds.ANY and every other part null, so testFloat accepts any
	 * position in any world.
	 */
	public static LocationPredicate ANY = new LocationPredicate(MinMaxBounds.ANY, MinMaxBounds.ANY, MinMaxBounds.ANY, (Biome)null, (String)null, (DimensionType)null);
	private final MinMaxBounds xBounds;
	private final MinMaxBounds yBounds;
	private final MinMaxBounds zBounds;
	@Nullable
	final Biome biome;
	@Nullable
	private final String feature;
	@Nullable
	private final DimensionType dimension;

	public LocationPredicate(MinMaxBounds xBounds, MinMaxBounds yBounds, MinMaxBounds zBounds, @Nullable Biome biome, @Nullable String feature, @Nullable DimensionType dimension)
	{
		this.xBounds = xBounds;
		this.yBounds = yBounds;
		this.zBounds = zBounds;
		this.biome = biome;
		this.feature = feature;
		this.dimension = dimension;
	}

	public boolean test(ServerWorld world, double x, double y, double z)
	{
		// Doubles are narrowed to float before testing, so large coordinates lose precision; for
		// example 16777217.0 becomes 16777216.0f.
		return testFloat(world, (float)x, (float)y, (float)z);
	}

	public boolean testFloat(ServerWorld world, float x, float y, float z)
	{
		// The checks that need no world lookup run first: the three axes, then the dimension, and
		// only after those the biome and structure lookups.
		if (!xBounds.test(x))
		{
			return false;
		}
		else if (!yBounds.test(y))
		{
			return false;
		}
		else if (!zBounds.test(z))
		{
			return false;
		}
		else if (dimension != null && dimension != world.provider.getDimensionType())
		{
			return false;
		}
		else
		{
			BlockPos blockpos = new BlockPos((double)x, (double)y, (double)z);
			// The biome is compared by identity with the one the world reports at this block, and
			// the structure lookup runs only when a feature name is set; a null biome or feature
			// passes.
			return biome != null && biome != world.getBiome(blockpos) ? false : feature == null || world.getChunkProvider().isInsideStructure(world, feature, blockpos);
		}
	}

	public static LocationPredicate deserialize(@Nullable JsonElement element)
	{
		if (element != null && !element.isJsonNull())
		{
			JsonObject json = JsonHelper.toJsonObject(element, "location");
			// A missing "position" object becomes an empty one, so every axis reads as null and
			// gets MinMaxBounds.ANY.
			JsonObject position = JsonHelper.getJsonObject(json, "position", new JsonObject());
			MinMaxBounds xRange = MinMaxBounds.fromJson(position.get("x"));
			MinMaxBounds yRange = MinMaxBounds.fromJson(position.get("y"));
			MinMaxBounds zRange = MinMaxBounds.fromJson(position.get("z"));
			DimensionType dimensionType = json.has("dimension") ? DimensionType.byName(JsonHelper.getString(json, "dimension")) : null;
			String s = json.has("feature") ? JsonHelper.getString(json, "feature") : null;
			Biome biome = null;
			if (json.has("biome"))
			{
				ResourceLocation biomeId = new ResourceLocation(JsonHelper.getString(json, "biome"));
				biome = Biome.REGISTRY.getObject(biomeId);

				// An unknown biome name fails deserialization outright with a JsonSyntaxException
				// instead of yielding a predicate that never matches.
				if (biome == null)
				{
					throw new JsonSyntaxException("Unknown biome \'" + biomeId + "\'");
				}
			}

			return new LocationPredicate(xRange, yRange, zRange, biome, s, dimensionType);
		}
		else
		{
			return ANY;
		}
	}
}
