// Stand-in for the game's ItemPredicate (host class missing from the first commit).
package app.render;

import com.google.gson.JsonElement;

public class ItemPredicate {
    public static ItemPredicate fromJson(JsonElement json) {
        return new ItemPredicate();
    }

    public static ItemPredicate[] fromJsonArray(JsonElement json) {
        return new ItemPredicate[0];
    }

    public boolean test(ItemStack stack) {
        return true;
    }
}
