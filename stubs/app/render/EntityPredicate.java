// Stand-in for the game's EntityPredicate (host class missing from the first commit).
package app.render;

import com.google.gson.JsonElement;

public class EntityPredicate {
    public static EntityPredicate deserialize(JsonElement json) {
        return new EntityPredicate();
    }

    public boolean test(ServerPlayerEntity player, Entity entity) {
        return true;
    }
}
