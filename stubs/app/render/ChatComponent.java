// Stand-in for the game's ChatComponent (host class missing from the first commit).
package app.render;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

/** The server-list status response. */
public class ChatComponent {
    public static class ComponentSerializer {
        public static class ComponentSerializerAdapter implements JsonDeserializer<ComponentSerializer> {
            public ComponentSerializer deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                return new ComponentSerializer();
            }
        }
    }

    public static class ComponentType {
        public static class ComponentTypeAdapter implements JsonDeserializer<ComponentType> {
            public ComponentType deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                return new ComponentType();
            }
        }
    }

    public static class ComponentAdapter implements JsonDeserializer<ChatComponent> {
        public ChatComponent deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            return new ChatComponent();
        }
    }
}
