// Stand-in for the game's StructureProcessor, a changer of template blocks as they are placed (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public interface StructureProcessor {
    @Nullable
    StructureTemplate.BlockInfo process(World world, BlockPos pos, StructureTemplate.BlockInfo blockInfo);
}
