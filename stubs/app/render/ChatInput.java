// Stand-in for the game's Gson adapter factory of the status response (host class missing from the first commit).
package app.render;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class ChatInput implements TypeAdapterFactory {
    /** Adds no adapter of its own: every type keeps Gson's default. */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
