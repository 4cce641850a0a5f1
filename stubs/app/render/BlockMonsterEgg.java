// Stand-in for the game's BlockMonsterEgg, the infested stone block (host class missing from the first commit).
package app.render;

public class BlockMonsterEgg extends Block {
    public static final EnumProperty<Variant> VARIANT = EnumProperty.create("variant", Variant.class);

    protected BlockMonsterEgg() {
        super(Block2.DIRT);
    }

    public enum Variant {
        STONE,
        COBBLESTONE,
        STONEBRICK
    }
}
