// Stand-in for the game's DamageSourcePredicate (host class missing from the first commit).
package app.render;

import com.google.gson.JsonElement;

public class DamageSourcePredicate {
    public static DamageSourcePredicate deserialize(JsonElement json) {
        return new DamageSourcePredicate();
    }

    public boolean test(ServerPlayerEntity player, DamageSource source) {
        return true;
    }
}
