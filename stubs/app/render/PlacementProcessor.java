// Stand-in for the game's PlacementProcessor, the processor that applies placement settings to template blocks (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public class PlacementProcessor implements StructureProcessor {
    private final BlockPos origin;
    private final PlacementSettings settings;

    public PlacementProcessor(BlockPos origin, PlacementSettings settings) {
        this.origin = origin;
        this.settings = settings;
    }

    @Override
    @Nullable
    public StructureTemplate.BlockInfo process(World world, BlockPos pos, StructureTemplate.BlockInfo blockInfo) {
        return blockInfo;
    }
}
