// Stand-in for the game's PistonHead, the piston head block (host class missing from the first commit).
package app.render;

public class PistonHead extends DirectionalBlock {
    public static final EnumProperty<PistonType> TYPE = EnumProperty.create("type", PistonType.class);
    public static final BlockProperty SHORT = BlockProperty.create("short");

    protected PistonHead() {
        super(Block2.STONE_BRICKS);
    }

    public enum PistonType {
        DEFAULT,
        STICKY
    }
}
