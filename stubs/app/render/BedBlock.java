// Stand-in for the game's BedBlock, the bed block (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public class BedBlock extends BlockHorizontal {
    public static final EnumProperty<PartType> PART = EnumProperty.create("part", PartType.class);
    public static final BlockProperty OCCUPIED = BlockProperty.create("occupied");

    protected BedBlock() {
        super(Block2.BED);
    }

    @Nullable
    public static BlockPos getSafeExitLocation(World world, BlockPos pos, int tries) {
        return world.isAirBlock(pos.up()) ? pos.up() : null;
    }

    public enum PartType {
        HEAD,
        FOOT
    }
}
