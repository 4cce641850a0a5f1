// Stand-in for the game's DoublePlant, the double plant block (host class missing from the first commit).
package app.render;

public class DoublePlant extends BlockBush {
    public static final EnumProperty<Type> TYPE = EnumProperty.create("variant", Type.class);
    public static final EnumProperty<Half> HALF = EnumProperty.create("half", Half.class);

    protected DoublePlant() {
        super(Block2.TALL_GRASS);
    }

    public enum Type {
        SUNFLOWER,
        SYRINGA,
        GRASS,
        FERN,
        ROSE,
        PAEONIA
    }

    public enum Half {
        UPPER,
        LOWER
    }
}
