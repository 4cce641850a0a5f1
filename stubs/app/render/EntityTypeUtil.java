// Stand-in for the game's EntityTypeUtil (host class missing from the first commit).
package app.render;

import java.util.HashMap;
import java.util.Map;

public class EntityTypeUtil {
    public static final Registry ENTITY_REGISTRY = new Registry();
    public static final Map<ResourceLocation, SpawnEntry> SPAWN_ENTRIES = new HashMap<>();
    public static final Map<ResourceLocation, TypeEntry> STAT_ENTRIES = new HashMap<>();

    static {
        // The shoulder parrot's kind, which the player's tick compares its shoulder data with.
        ENTITY_REGISTRY.keys.put(ForagingAnimal.class, new ResourceLocation("parrot"));
    }

    public static ResourceLocation getKey(Entity entity) {
        return getKey(entity.getClass());
    }

    public static ResourceLocation getKey(Class<? extends Entity> type) {
        return ENTITY_REGISTRY.keys.get(type);
    }

    public static String getEntityName(Entity entity) {
        ResourceLocation key = getKey(entity);
        return key == null ? null : key.getPath();
    }

    public static String getEntityName(ResourceLocation key) {
        return key == null ? null : key.getPath();
    }

    public static Class<? extends Entity> getEntityClass(String key) {
        return null;
    }

    public static boolean isValidType(ResourceLocation key) {
        return ENTITY_REGISTRY.keys.containsValue(key);
    }

    public static boolean isOfType(Entity entity, ResourceLocation key) {
        return key.equals(getKey(entity));
    }

    public static Entity create(ResourceLocation key, World world) {
        return null;
    }

    public static Entity createEntity(Class<? extends Entity> type, World world) {
        return null;
    }

    public static Entity createFromTag(CompoundTag tag, World world) {
        return null;
    }

    public static class Registry {
        private final Map<Class<? extends Entity>, Integer> ids = new HashMap<>();
        final Map<Class<? extends Entity>, ResourceLocation> keys = new HashMap<>();

        public int getId(Class<? extends Entity> type) {
            Integer id = this.ids.get(type);
            return id == null ? -1 : id;
        }
    }

    public static class SpawnEntry {
        public final ResourceLocation entityId;

        public SpawnEntry(ResourceLocation entityId) {
            this.entityId = entityId;
        }
    }

    public static class TypeEntry {
        public final RegisteredGoal killStat;

        public TypeEntry(RegisteredGoal killStat) {
            this.killStat = killStat;
        }
    }
}
