/*
 * An inclusive float range whose ends are each optional, used to test a plain value or a squared
 * distance; ANY leaves both ends open and accepts everything.
 */
package app.render;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

public class MinMaxBounds
{
	public static final MinMaxBounds ANY = new MinMaxBounds((Float)null, (Float)null);
	private final Float min;
	private final Float max;

	public MinMaxBounds(@Nullable Float min, @Nullable Float max)
	{
		this.min = min;
		this.max = max;
	}

	public boolean test(float value)
	{
		// Both ends are inclusive: with min 2 and max 5, the values 2 and 5 pass and 1.9 fails.
		if (min != null && min > value)
		{
			return false;
		}
		else
		{
			return max == null || max >= value;
		}
	}

	public boolean testSquared(double value)
	{
		// The bounds are squared so that callers can pass a squared distance without taking a
		// root: a max of 3 passes 9 and fails 9.5.
		if (min != null && min * min > value)
		{
			return false;
		}
		else
		{
			return max == null || max * max >= value;
		}
	}

	public static MinMaxBounds fromJson(@Nullable JsonElement element)
	{
		if (element != null && !element.isJsonNull())
		{
			// A bare number sets min and max to the same value, so 5 matches exactly 5.
			if (JsonHelper.isNumber(element))
			{
				float f = JsonHelper.toFloat(element, "value");
				return new MinMaxBounds(Float.valueOf(f), Float.valueOf(f));
			}
			else
			{
				JsonObject json = JsonHelper.toJsonObject(element, "value");
				Float f1 = json.has("min") ? Float.valueOf(JsonHelper.getFloat(json, "min")) : null;
				Float f2 = json.has("max") ? Float.valueOf(JsonHelper.getFloat(json, "max")) : null;
				return new MinMaxBounds(f1, f2);
			}
		}
		else
		{
			return ANY;
		}
	}
}
