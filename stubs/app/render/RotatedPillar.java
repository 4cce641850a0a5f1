// Stand-in for the game's RotatedPillar, the base of blocks lying along an axis (host class missing from the first commit).
package app.render;

public abstract class RotatedPillar extends Block {
    public static final EnumProperty<EnumFacing.Axis> AXIS = EnumProperty.create("axis", EnumFacing.Axis.class);

    protected RotatedPillar(Block2 material, MapColor mapColor) {
        super(material, mapColor);
    }
}
