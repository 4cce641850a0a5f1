// Stand-in for the game's Planks, the wood planks block (host class missing from the first commit).
package app.render;

public class Planks extends Block {
    public static final EnumProperty<PlanksType> VARIANT = EnumProperty.create("variant", PlanksType.class);

    protected Planks() {
        super(Block2.WOOD_PLANKS);
    }

    public enum PlanksType {
        OAK,
        SPRUCE,
        BIRCH,
        JUNGLE,
        ACACIA,
        DARK_OAK;

        public int getMetadata() {
            return this.ordinal();
        }

        public String getUnlocalizedName() {
            return this.name().toLowerCase(java.util.Locale.ROOT);
        }

        public MapColor getMapColor() {
            return MapColor.WOOD;
        }

        public static PlanksType byMetadata(int meta) {
            return meta >= 0 && meta < values().length ? values()[meta] : OAK;
        }
    }
}
