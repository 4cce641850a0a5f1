// Stand-in for the game's OwnerConverter (host class missing from the first commit).
package app.render;

public class OwnerConverter {
    /** The owner's id for an old name entry; none is known here, so an empty one. */
    public static String convertOwner(MinecraftServer server, String name) {
        return "";
    }
}
