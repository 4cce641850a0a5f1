/*
 * Tests an item's or an entity's NBT data against an optional expected compound tag that is parsed
 * from a string in JSON. ANY, holding no tag, matches everything.
 */
package app.render;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import javax.annotation.Nullable;

public class NbtPredicate
{
	public static final NbtPredicate ANY = new NbtPredicate((CompoundTag)null);
	@Nullable
	private final CompoundTag tag;

	public NbtPredicate(@Nullable CompoundTag tag)
	{
		this.tag = tag;
	}

	public boolean matchesItem(ItemStack stack)
	{
		// The identity check on ANY passes items even when they carry no tag data at all.
		return this == ANY ? true : matches(stack.getTagCompound());
	}

	public boolean matchesEntity(Entity entity)
	{
		return this == ANY ? true : matches(TextUtil.entityToNbt(entity));
	}

	public boolean matches(@Nullable Tag data)
	{
		// Null data passes only for ANY; a different predicate built with a null tag fails here,
		// even though it accepts any non-null data.
		if (data == null)
		{
			return this == ANY;
		}
		else
		{
			return tag == null || NBTUtil.areNbtEquals(tag, data, true);
		}
	}

	public static NbtPredicate deserialize(@Nullable JsonElement element)
	{
		if (element != null && !element.isJsonNull())
		{
			CompoundTag tag;

			try
			{
				tag = NbtParser.parse(JsonHelper.toStringValue(element, "nbt"));
			}
			catch (NbtException e)
			{
				// A parse failure is rethrown as JsonSyntaxException carrying the parser's
				// message.
				throw new JsonSyntaxException("Invalid nbt tag: " + e.getMessage());
			}

			return new NbtPredicate(tag);
		}
		else
		{
			return ANY;
		}
	}
}
