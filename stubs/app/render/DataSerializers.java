// Stand-in for the game's entity data serializers (host class missing from the first commit).
package app.render;

import com.google.common.base.Optional;

import java.util.UUID;

public class DataSerializers {
    public static final Serializer<Byte> BYTE = new Serializer<>();
    public static final Serializer<Integer> VARINT = new Serializer<>();
    public static final Serializer<Float> FLOAT = new Serializer<>();
    public static final Serializer<String> STRING = new Serializer<>();
    public static final Serializer<Boolean> BOOLEAN = new Serializer<>();
    public static final Serializer<ItemStack> ITEM_STACK = new Serializer<>();
    public static final Serializer<CompoundTag> COMPOUND_TAG = new Serializer<>();
    public static final Serializer<Optional<BlockState>> OPTIONAL_BLOCK_STATE = new Serializer<>();
    public static final Serializer<Optional<BlockPos>> OPTIONAL_BLOCK_POS = new Serializer<>();
    public static final Serializer<Optional<UUID>> OPTIONAL_UUID = new Serializer<>();

    /** Names the value type of a data parameter. */
    public static final class Serializer<T> {
    }
}
