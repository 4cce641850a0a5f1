// Stand-in for the game's DimensionType, the dimensions by id and name (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public enum DimensionType {
    OVERWORLD(0, "overworld", ""),
    NETHER(-1, "the_nether", "_nether"),
    THE_END(1, "the_end", "_end");

    private final int id;
    private final String name;
    private final String suffix;

    DimensionType(int id, String name, String suffix) {
        this.id = id;
        this.name = name;
        this.suffix = suffix;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public WorldProvider createDimension() {
        DimensionType type = this;
        return this == THE_END ? new WorldProviderEnd() : new WorldProvider() {
            @Override
            public DimensionType getDimensionType() {
                return type;
            }
        };
    }

    public static DimensionType getById(int id) {
        for (DimensionType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid dimension id " + id);
    }

    @Nullable
    public static DimensionType byName(String name) {
        for (DimensionType type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }
}
