// Stand-in for the game's DirtProperties, the dirt block (host class missing from the first commit).
package app.render;

public class DirtProperties extends Block {
    public static final EnumProperty<DirtType> VARIANT = EnumProperty.create("variant", DirtType.class);

    protected DirtProperties() {
        super(Block2.GRASS_BLOCK);
    }

    public enum DirtType {
        DIRT,
        COARSE_DIRT,
        PODZOL
    }
}
