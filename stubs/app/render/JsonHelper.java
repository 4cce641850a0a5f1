// Stand-in for the game's JSON helpers (host class missing from the first commit).
package app.render;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JsonHelper {
    public static boolean isNumber(JsonElement element) {
        return element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber();
    }

    public static JsonObject toJsonObject(JsonElement element, String name) {
        if (element.isJsonObject()) {
            return element.getAsJsonObject();
        }
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + element);
    }

    public static JsonArray asJsonArray(JsonElement element, String name) {
        if (element.isJsonArray()) {
            return element.getAsJsonArray();
        }
        throw new JsonSyntaxException("Expected " + name + " to be a JsonArray, was " + element);
    }

    public static String toStringValue(JsonElement element, String name) {
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + element);
    }

    public static float toFloat(JsonElement element, String name) {
        if (isNumber(element)) {
            return element.getAsFloat();
        }
        throw new JsonSyntaxException("Expected " + name + " to be a Float, was " + element);
    }

    public static boolean getBoolean(JsonElement element, String name) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean()) {
            return element.getAsBoolean();
        }
        throw new JsonSyntaxException("Expected " + name + " to be a Boolean, was " + element);
    }

    private static JsonElement get(JsonObject json, String key) {
        if (!json.has(key)) {
            throw new JsonSyntaxException("Missing " + key);
        }
        return json.get(key);
    }

    public static String getString(JsonObject json, String key) {
        return toStringValue(get(json, key), key);
    }

    public static float getFloat(JsonObject json, String key) {
        return toFloat(get(json, key), key);
    }

    public static JsonObject getJsonObject(JsonObject json, String key, JsonObject fallback) {
        return json.has(key) ? toJsonObject(json.get(key), key) : fallback;
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
