// Stand-in for the game's EndSpikeGenerator, the end spike feature (host class missing from the first commit).
package app.render;

import java.util.Random;
import javax.annotation.Nullable;

public class EndSpikeGenerator extends Feature {
    @Nullable
    private Spike spike;
    private boolean invulnerable;
    @Nullable
    private BlockPos beamTarget;

    public void setSpike(Spike spike) {
        this.spike = spike;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void setBeamTarget(@Nullable BlockPos beamTarget) {
        this.beamTarget = beamTarget;
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        return this.spike != null;
    }

    public static class Spike {
        private final int centerX;
        private final int centerZ;
        private final int radius;
        private final int height;
        private final boolean guarded;

        public Spike(int centerX, int centerZ, int radius, int height, boolean guarded) {
            this.centerX = centerX;
            this.centerZ = centerZ;
            this.radius = radius;
            this.height = height;
            this.guarded = guarded;
        }

        public boolean isStartChunk(BlockPos chunkPos) {
            return chunkPos.getX() >> 4 == this.centerX >> 4 && chunkPos.getZ() >> 4 == this.centerZ >> 4;
        }

        public int getCenterX() {
            return this.centerX;
        }

        public int getCenterZ() {
            return this.centerZ;
        }

        public int getHeight() {
            return this.height;
        }
    }
}
