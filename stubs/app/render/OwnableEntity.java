// Stand-in for the game's OwnableEntity (host class missing from the first commit).
package app.render;

import java.util.UUID;

public interface OwnableEntity {
    UUID getOwnerId();

    Entity getOwnerEntity();
}
