// Stand-in for the game's LogProperties, the log block with wood variants (host class missing from the first commit).
package app.render;

public class LogProperties extends Block {
    public static final EnumProperty<Planks.PlanksType> VARIANT = EnumProperty.create("variant", Planks.PlanksType.class);

    protected LogProperties() {
        super(Block2.WOOD_PLANKS);
    }
}
