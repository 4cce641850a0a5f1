// Stand-in for the game's Resource (host interface missing from the first commit): one resource of the resource manager.
package app.render;

import java.io.Closeable;
import java.io.InputStream;

public interface Resource extends Closeable {
    ResourceLocation getResourceLocation();

    InputStream getInputStream();

    Object getMetadata(String section);
}
