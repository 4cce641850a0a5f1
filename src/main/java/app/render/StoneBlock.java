/*
 * Rotated-pillar building block with hardness 2.0, grass sounds and the sand map color.
 */
package app.render;

public class StoneBlock extends RotatedPillar {
    public StoneBlock() {
        super(Block2.DIRT, MapColor.SAND);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
        setHardness(2.0F);
        setSoundType(SoundType.GRASS);
    }
}
