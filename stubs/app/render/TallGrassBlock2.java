// Stand-in for the game's TallGrassBlock2, the tall grass block (host class missing from the first commit).
package app.render;

public class TallGrassBlock2 extends BlockBush {
    public static final EnumProperty<GrassType> TYPE = EnumProperty.create("type", GrassType.class);

    protected TallGrassBlock2() {
        super(Block2.TALL_GRASS);
    }

    public enum GrassType {
        DEAD_BUSH,
        GRASS,
        FERN
    }
}
