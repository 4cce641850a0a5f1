// Stand-in for the game's MapDecoration, an icon drawn on a map (host class missing from the first commit).
package app.render;

public class MapDecoration {
    private final Type type;
    private final byte x;
    private final byte y;
    private final byte rotation;

    public MapDecoration(Type type, byte x, byte y, byte rotation) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.rotation = rotation;
    }

    public byte getType() {
        return this.type.getIcon();
    }

    public byte getX() {
        return this.x;
    }

    public byte getY() {
        return this.y;
    }

    public byte getRotation() {
        return this.rotation;
    }

    public boolean isVisible() {
        return this.type.renderedOnFrame;
    }

    public enum Type {
        PLAYER(false),
        FRAME(true),
        RED_MARKER(false),
        BLUE_MARKER(false),
        TARGET_X(true),
        TARGET_POINT(true),
        PLAYER_OFF_MAP(false),
        PLAYER_OFF_LIMITS(false),
        MANSION(true),
        MONUMENT(true);

        private final boolean renderedOnFrame;

        Type(boolean renderedOnFrame) {
            this.renderedOnFrame = renderedOnFrame;
        }

        public byte getIcon() {
            return (byte) this.ordinal();
        }

        public static Type byId(byte id) {
            return values()[Math.min(id, values().length - 1)];
        }
    }
}
