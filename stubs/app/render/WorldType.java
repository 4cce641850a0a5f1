// Stand-in for the game's WorldType, the kinds of world generation (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public class WorldType {
    public static final WorldType DEFAULT = new WorldType("default");
    public static final WorldType DEBUG_ALL_BLOCK_STATES = new WorldType("debug_all_block_states");
    public static final WorldType CHECKERBOARD = new WorldType("checkerboard");
    public static final WorldType cKG = new WorldType("cKG");
    private static final WorldType[] TYPES = {DEFAULT, DEBUG_ALL_BLOCK_STATES, CHECKERBOARD, cKG};
    private final String name;

    private WorldType(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Nullable
    public static WorldType byName(String name) {
        for (WorldType type : TYPES) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
