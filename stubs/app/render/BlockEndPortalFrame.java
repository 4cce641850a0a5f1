// Stand-in for the game's BlockEndPortalFrame, the end portal frame block (host class missing from the first commit).
package app.render;

public class BlockEndPortalFrame extends Block {
    public static final BlockProperty EYE = BlockProperty.create("eye");
    private static final StructureFeature STRONGHOLD = new StructureFeature();

    protected BlockEndPortalFrame() {
        super(Block2.STONE);
    }

    public static StructureFeature getStrongholdFeature() {
        return STRONGHOLD;
    }
}
