// Stand-in for the game's DamagePredicate (host class missing from the first commit).
package app.render;

import com.google.gson.JsonElement;

public class DamagePredicate {
    public static DamagePredicate fromJson(JsonElement json) {
        return new DamagePredicate();
    }

    public boolean test(ServerPlayerEntity player, DamageSource source, float dealt, float taken, boolean blocked) {
        return true;
    }
}
