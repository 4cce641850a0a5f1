// Stand-in for the game's ResourceManager (host interface missing from the first commit): the source of game resources.
package app.render;

import java.io.IOException;

public interface ResourceManager {
    Resource getResource(ResourceLocation location) throws IOException;
}
