// Stand-in for the game's resource manager: serves assets/NAMESPACE/PATH from the class path.
package app.render;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ClassPathResourceManager implements ResourceManager {
    @Override
    public Resource getResource(ResourceLocation location) throws IOException {
        InputStream stream = ClassPathResourceManager.class.getResourceAsStream("/assets/" + location.getNamespace() + "/" + location.getPath());
        if (stream == null) {
            throw new FileNotFoundException(location.toString());
        }
        return new Resource() {
            @Override
            public ResourceLocation getResourceLocation() {
                return location;
            }

            @Override
            public InputStream getInputStream() {
                return stream;
            }

            @Override
            public Object getMetadata(String section) {
                return null;
            }

            @Override
            public void close() throws IOException {
                stream.close();
            }
        };
    }
}
