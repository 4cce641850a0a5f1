// Stand-in for the game's text component style (host class missing from the first commit).
package app.render;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class TextStyle {
    private ChatColor color;
    private boolean underlined;
    private ClickEvent clickEvent;
    private HoverEvent hoverEvent;
    private String insertion;

    public ChatColor getColor() {
        return color;
    }

    public TextStyle setColor(ChatColor color) {
        this.color = color;
        return this;
    }

    public TextStyle setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public ClickEvent getClickEvent() {
        return clickEvent;
    }

    public TextStyle setClickEvent(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
        return this;
    }

    public TextStyle setHoverEvent(HoverEvent hoverEvent) {
        this.hoverEvent = hoverEvent;
        return this;
    }

    public TextStyle setInsertion(String insertion) {
        this.insertion = insertion;
        return this;
    }

    /** Reads and writes the style keys of a chat JSON object. */
    public static class TextStyleAdapter implements JsonSerializer<TextStyle>, JsonDeserializer<TextStyle> {
        @Override
        public TextStyle deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            TextStyle style = new TextStyle();
            if (!json.isJsonObject()) {
                return style;
            }
            JsonObject o = json.getAsJsonObject();
            if (o.has("color")) {
                style.color = ChatColor.valueOf(o.get("color").getAsString().toUpperCase(java.util.Locale.ROOT));
            }
            style.underlined = o.has("underlined") && o.get("underlined").getAsBoolean();
            if (o.has("insertion")) {
                style.insertion = o.get("insertion").getAsString();
            }
            if (o.has("clickEvent")) {
                JsonObject e = o.getAsJsonObject("clickEvent");
                style.clickEvent = new ClickEvent(ClickEvent.Action.valueOf(e.get("action").getAsString().toUpperCase(java.util.Locale.ROOT)), e.get("value").getAsString());
            }
            if (o.has("hoverEvent")) {
                JsonObject e = o.getAsJsonObject("hoverEvent");
                style.hoverEvent = new HoverEvent(HoverEvent.Action.valueOf(e.get("action").getAsString().toUpperCase(java.util.Locale.ROOT)),
                        context.deserialize(e.get("value"), TextComponent.class));
            }
            return style;
        }

        @Override
        public JsonElement serialize(TextStyle src, Type type, JsonSerializationContext context) {
            JsonObject o = new JsonObject();
            if (src.color != null) {
                o.addProperty("color", src.color.name().toLowerCase(java.util.Locale.ROOT));
            }
            if (src.underlined) {
                o.addProperty("underlined", true);
            }
            if (src.insertion != null) {
                o.addProperty("insertion", src.insertion);
            }
            if (src.clickEvent != null) {
                JsonObject e = new JsonObject();
                e.addProperty("action", src.clickEvent.getAction().name().toLowerCase(java.util.Locale.ROOT));
                e.addProperty("value", src.clickEvent.getValue());
                o.add("clickEvent", e);
            }
            if (src.hoverEvent != null) {
                JsonObject e = new JsonObject();
                e.addProperty("action", src.hoverEvent.getAction().name().toLowerCase(java.util.Locale.ROOT));
                e.add("value", context.serialize(src.hoverEvent.getValue()));
                o.add("hoverEvent", e);
            }
            return o;
        }
    }
}
