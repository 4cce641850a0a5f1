// Stand-in for the game's NBT helpers (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.UUID;

public class NBTUtil {
    public static GameProfile readGameProfile(CompoundTag compound) {
        String name = compound.hasKey("Name", 8) ? compound.getString("Name") : null;
        UUID id = null;
        try {
            id = compound.hasKey("Id", 8) ? UUID.fromString(compound.getString("Id")) : null;
        } catch (IllegalArgumentException e) {
            // an id that is no UUID leaves the profile without one
        }
        if (name == null && id == null) {
            return null;
        }
        GameProfile profile = new GameProfile(id, name);
        CompoundTag properties = compound.getCompoundTag("Properties");
        for (String key : properties.getKeySet()) {
            NBTTagList list = properties.getTagList(key, 10);
            for (int i = 0; i < list.tagCount(); i++) {
                CompoundTag p = list.getCompoundTagAt(i);
                profile.getProperties().put(key, new Property(key, p.getString("Value"), p.hasKey("Signature", 8) ? p.getString("Signature") : null));
            }
        }
        return profile;
    }

    public static CompoundTag writeGameProfile(CompoundTag compound, GameProfile profile) {
        if (profile.getName() != null && !profile.getName().isEmpty()) {
            compound.putString("Name", profile.getName());
        }
        if (profile.getId() != null) {
            compound.putString("Id", profile.getId().toString());
        }
        if (!profile.getProperties().isEmpty()) {
            CompoundTag properties = new CompoundTag();
            for (String key : profile.getProperties().keySet()) {
                NBTTagList list = new NBTTagList();
                for (Property property : profile.getProperties().get(key)) {
                    CompoundTag p = new CompoundTag();
                    p.putString("Value", property.getValue());
                    if (property.getSignature() != null) {
                        p.putString("Signature", property.getSignature());
                    }
                    list.add(p);
                }
                properties.setTag(key, list);
            }
            compound.setTag("Properties", properties);
        }
        return compound;
    }

    /** Whether data holds everything in tag; with partial, a list in data may hold more than the one in tag. */
    public static boolean areNbtEquals(Tag tag, Tag data, boolean partial) {
        if (tag == data || tag == null) {
            return true;
        }
        if (data == null || tag.getClass() != data.getClass()) {
            return false;
        }
        if (tag instanceof CompoundTag) {
            CompoundTag a = (CompoundTag) tag, b = (CompoundTag) data;
            for (String key : a.getKeySet()) {
                if (!areNbtEquals(a.getTag(key), b.getTag(key), partial)) {
                    return false;
                }
            }
            return true;
        }
        if (tag instanceof NBTTagList && partial) {
            NBTTagList a = (NBTTagList) tag, b = (NBTTagList) data;
            for (int i = 0; i < a.tagCount(); i++) {
                boolean found = false;
                for (int j = 0; j < b.tagCount() && !found; j++) {
                    found = areNbtEquals(a.get(i), b.get(j), true);
                }
                if (!found) {
                    return false;
                }
            }
            return true;
        }
        return tag.equals(data);
    }

    public static CompoundTag createUUIDTag(UUID id) {
        CompoundTag compound = new CompoundTag();
        compound.setLong("M", id.getMostSignificantBits());
        compound.setLong("L", id.getLeastSignificantBits());
        return compound;
    }

    public static UUID getUUID(CompoundTag compound) {
        return new UUID(compound.getLong("M"), compound.getLong("L"));
    }

    public static CompoundTag createPosTag(BlockPos pos) {
        CompoundTag compound = new CompoundTag();
        compound.setInteger("X", pos.getX());
        compound.setInteger("Y", pos.getY());
        compound.setInteger("Z", pos.getZ());
        return compound;
    }

    public static BlockPos readPos(CompoundTag compound) {
        return new BlockPos(compound.getInteger("X"), compound.getInteger("Y"), compound.getInteger("Z"));
    }

    /** Block states are not written by this stand-in: the tag comes back as given. */
    public static CompoundTag writeBlockState(CompoundTag compound, BlockState state) {
        return compound;
    }

    /** Block states are not read by this stand-in: every tag reads as air. */
    public static BlockState readBlockState(CompoundTag compound) {
        return Blocks.AIR.getDefaultState();
    }
}
