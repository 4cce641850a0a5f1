// Stand-in for the game's EffectsPredicate (host class missing from the first commit).
package app.render;

import com.google.gson.JsonElement;

public class EffectsPredicate {
    public static EffectsPredicate fromJson(JsonElement json) {
        return new EffectsPredicate();
    }

    public boolean test(ServerPlayerEntity player) {
        return true;
    }
}
