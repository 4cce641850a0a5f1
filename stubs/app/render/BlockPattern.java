// Stand-in for the game's BlockPattern, a three-dimensional block pattern (host class missing from the first commit).
package app.render;

import com.google.common.base.Predicate;
import javax.annotation.Nullable;

public class BlockPattern {
    private final Predicate<CachedBlockInfo>[][][] blockMatches;
    private final int fingerLength;
    private final int thumbLength;
    private final int palmLength;

    public BlockPattern(Predicate<CachedBlockInfo>[][][] blockMatches) {
        this.blockMatches = blockMatches;
        this.fingerLength = blockMatches.length;
        this.thumbLength = fingerLength > 0 ? blockMatches[0].length : 0;
        this.palmLength = thumbLength > 0 ? blockMatches[0][0].length : 0;
    }

    public int getHeight() {
        return this.thumbLength;
    }

    public int getWidth() {
        return this.palmLength;
    }

    @Nullable
    public PatternHelper match(World world, BlockPos pos) {
        return null;
    }

    public static class PatternHelper {
        private final World world;
        private final BlockPos frontTopLeft;
        private final EnumFacing forwards;

        public PatternHelper(World world, BlockPos frontTopLeft, EnumFacing forwards) {
            this.world = world;
            this.frontTopLeft = frontTopLeft;
            this.forwards = forwards;
        }

        public EnumFacing getForwards() {
            return this.forwards;
        }

        public CachedBlockInfo getBlockInfo(int palmOffset, int thumbOffset, int fingerOffset) {
            return new CachedBlockInfo(this.world, this.frontTopLeft.add(palmOffset, -thumbOffset, fingerOffset), false);
        }
    }
}
