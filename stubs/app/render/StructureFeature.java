// Stand-in for the game's StructureFeature, a structure generator that finds its nearest start (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public class StructureFeature {
    @Nullable
    public Result findNearest(World world, BlockPos pos) {
        return null;
    }

    public static class Result {
        private final BlockPos pos;

        public Result(BlockPos pos) {
            this.pos = pos;
        }

        public BlockPos getPos() {
            return this.pos;
        }
    }
}
