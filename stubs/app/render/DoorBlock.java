// Stand-in for the game's DoorBlock, the door block (host class missing from the first commit).
package app.render;

public class DoorBlock extends Block {
    protected DoorBlock(Block2 material) {
        super(material);
    }

    public void setDoorState(World world, BlockPos pos, boolean open) {
    }
}
