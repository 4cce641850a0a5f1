// Stand-in for the game's LeafProperties, the leaves block with wood variants (host class missing from the first commit).
package app.render;

public class LeafProperties extends BooleanProperties {
    public static final EnumProperty<Planks.PlanksType> VARIANT = EnumProperty.create("variant", Planks.PlanksType.class);
}
