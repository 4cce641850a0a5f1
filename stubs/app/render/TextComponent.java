// Stand-in for the game's chat text component (host class missing from the first commit).
package app.render;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponent implements Iterable<TextComponent> {
    private final List<TextComponent> siblings = new ArrayList<>();
    private TextStyle style;

    /** The text of this component alone, without its siblings. */
    public abstract String getText();

    public TextStyle getStyle() {
        if (style == null) {
            style = new TextStyle();
        }
        return style;
    }

    public TextComponent setStyle(TextStyle style) {
        this.style = style;
        return this;
    }

    public List<TextComponent> getSiblings() {
        return siblings;
    }

    /** This component, then each sibling with its own siblings, in order. */
    @Override
    public Iterator<TextComponent> iterator() {
        List<TextComponent> parts = new ArrayList<>();
        parts.add(this);
        for (TextComponent sibling : siblings) {
            sibling.forEach(parts::add);
        }
        return parts.iterator();
    }

    public TextComponent appendSibling(TextComponent component) {
        siblings.add(component);
        return this;
    }

    public TextComponent appendText(String text) {
        return appendSibling(new ChatMessage2(text));
    }

    public String getUnformattedText() {
        StringBuilder sb = new StringBuilder(getText());
        for (TextComponent sibling : siblings) {
            sb.append(sibling.getUnformattedText());
        }
        return sb.toString();
    }

    public String getFormattedText() {
        StringBuilder sb = new StringBuilder();
        if (style != null && style.getColor() != null) {
            sb.append(style.getColor());
        }
        sb.append(getText()).append(ChatColor.RESET);
        for (TextComponent sibling : siblings) {
            sb.append(sibling.getFormattedText());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getUnformattedText();
    }

    /** Reads and writes components in the chat JSON form. */
    public static class TextComponentAdapter implements JsonSerializer<TextComponent>, JsonDeserializer<TextComponent> {
        private static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(TextComponent.class, new TextComponentAdapter())
                .registerTypeHierarchyAdapter(TextStyle.class, new TextStyle.TextStyleAdapter()).create();

        public static String toJson(TextComponent component) {
            return GSON.toJson(component);
        }

        public static TextComponent fromJson(String json) {
            return GSON.fromJson(json, TextComponent.class);
        }

        @Override
        public TextComponent deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonPrimitive()) {
                return new ChatMessage2(json.getAsString());
            }
            if (json.isJsonArray()) {
                TextComponent first = null;
                for (JsonElement e : json.getAsJsonArray()) {
                    TextComponent c = deserialize(e, type, context);
                    first = first == null ? c : first.appendSibling(c);
                }
                return first;
            }
            JsonObject o = json.getAsJsonObject();
            TextComponent component;
            if (o.has("translate")) {
                List<Object> args = new ArrayList<>();
                if (o.has("with")) {
                    for (JsonElement e : o.getAsJsonArray("with")) {
                        TextComponent arg = deserialize(e, type, context);
                        args.add(arg instanceof ChatMessage2 && arg.getSiblings().isEmpty() ? arg.getText() : arg);
                    }
                }
                component = new TextComponentTranslation(o.get("translate").getAsString(), args.toArray());
            } else if (o.has("text")) {
                component = new ChatMessage2(o.get("text").getAsString());
            } else {
                throw new JsonParseException("Don't know how to turn " + json + " into a Component");
            }
            if (o.has("extra")) {
                for (JsonElement e : o.getAsJsonArray("extra")) {
                    component.appendSibling(deserialize(e, type, context));
                }
            }
            component.setStyle(context.deserialize(json, TextStyle.class));
            return component;
        }

        @Override
        public JsonElement serialize(TextComponent src, Type type, JsonSerializationContext context) {
            JsonObject o = new JsonObject();
            if (src.style != null) {
                JsonElement style = context.serialize(src.style);
                for (java.util.Map.Entry<String, JsonElement> e : style.getAsJsonObject().entrySet()) {
                    o.add(e.getKey(), e.getValue());
                }
            }
            if (src instanceof TextComponentTranslation) {
                TextComponentTranslation t = (TextComponentTranslation) src;
                o.addProperty("translate", t.getKey());
                JsonArray with = new JsonArray();
                for (Object arg : t.getFormatArgs()) {
                    with.add(arg instanceof TextComponent ? serialize((TextComponent) arg, type, context) : new JsonPrimitive(String.valueOf(arg)));
                }
                if (with.size() > 0) {
                    o.add("with", with);
                }
            } else {
                o.addProperty("text", src.getText());
            }
            if (!src.siblings.isEmpty()) {
                JsonArray extra = new JsonArray();
                for (TextComponent sibling : src.siblings) {
                    extra.add(serialize(sibling, type, context));
                }
                o.add("extra", extra);
            }
            return o;
        }
    }
}
