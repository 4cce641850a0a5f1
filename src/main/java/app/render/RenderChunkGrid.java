/*
 * Keeps a fixed ring of render chunks covering a square around the viewer, 16 sections high.
 * Chunks live in a flat array indexed as (z * height + y) * countX + x. setCenter moves each
 * slot's block origin so the ring follows the viewer. markDirtyArea and getChunk map world
 * positions to slots by wrapping chunk coordinates modulo the grid size.
 */
package app.render;

import javax.annotation.Nullable;

public class RenderChunkGrid {

    protected final RenderGlobal renderer;
    protected final World world;
    protected int chunkHeight;
    protected int chunkCountX;
    protected int chunkCountZ;
    public RenderChunk[] chunks;

    public RenderChunkGrid(World worldIn, int renderDistanceChunks, RenderGlobal rendererIn, ChunkRenderFactory chunkRenderFactory) {
        this.renderer = rendererIn;
        this.world = worldIn;
        this.setRadius(renderDistanceChunks);
        this.buildChunks(chunkRenderFactory);
    }

    protected void buildChunks(ChunkRenderFactory chunkRenderFactory) {
        // With radius 2, the counts are 5 by 16 by 5, so 400 chunks.
        this.chunks = new RenderChunk[this.chunkCountX * this.chunkHeight * this.chunkCountZ];
        int i = 0;

        for (int j = 0; j < this.chunkCountX; ++j) {
            for (int k = 0; k < this.chunkHeight; ++k) {
                for (int l = 0; l < this.chunkCountZ; ++l) {
                    // The array slot differs from the factory's creation index: for x=0, y=0, z=1
                    // with countX 5, the slot is 80 but the index passed is 1.
                    int i1 = (l * this.chunkHeight + k) * this.chunkCountX + j;
                    this.chunks[i1] = chunkRenderFactory.createChunk(this.world, this.renderer, i++);
                    this.chunks[i1].setPosition(j * 16, k * 16, l * 16);
                }
            }
        }
    }

    public void updateAllChunks() {
        for (RenderChunk renderChunk : this.chunks) {
            // Releases the GL resources of every chunk in the grid.
            renderChunk.deleteGlResources();
        }
    }

    protected void setRadius(int chunkRadius) {
        // The diameter includes the centre chunk: radius 2 gives 5 chunks per side.
        int i = chunkRadius * 2 + 1;
        this.chunkCountX = i;
        this.chunkHeight = 16;
        this.chunkCountZ = i;
    }

    public void setCenter(double posXIn, double posZIn) {
        // Shifting by 8 measures from half a chunk back, and k is the grid width in blocks.
        int i = MathHelper.floor(posXIn) - 8;
        int j = MathHelper.floor(posZIn) - 8;
        int k = this.chunkCountX * 16;

        for (int l = 0; l < this.chunkCountX; ++l) {
            int i1 = this.wrapCoord(i, k, l);

            for (int j1 = 0; j1 < this.chunkCountZ; ++j1) {
                int k1 = this.wrapCoord(j, k, j1);

                for (int l1 = 0; l1 < this.chunkHeight; ++l1) {
                    int i2 = (j1 * this.chunkHeight + l1) * this.chunkCountX + l;
                    this.chunks[i2].setPosition(i1, l1 * 16, k1);
                }
            }
        }
    }

    private int wrapCoord(int coord, int renderDistance, int factor) {
        int i = factor * 16;
        // For negative j, subtracting renderDistance-1 makes the integer division below round down
        // rather than toward zero.
        int j = i - coord + renderDistance / 2;

        if (j < 0) {
            j -= renderDistance - 1;
        }

        // Each slot keeps its origin congruent to factor*16 modulo the width, but placed within
        // [coord - width/2, coord + width/2). For x=0 and radius 2 (width 80, coord -8), slot 1
        // lands at 16 and slot 2 at -48.
        return i - j / renderDistance * renderDistance;
    }

    public void markDirtyArea(int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean isDirty) {
        // floorDiv rounds down, so block -1 maps to chunk -1 and not 0.
        int i = MathHelper.floorDiv(minX, 16);
        int j = MathHelper.floorDiv(minY, 16);
        int k = MathHelper.floorDiv(minZ, 16);
        int l = MathHelper.floorDiv(maxX, 16);
        int i1 = MathHelper.floorDiv(maxY, 16);
        int j1 = MathHelper.floorDiv(maxZ, 16);

        for (int k1 = i; k1 <= l; ++k1) {
            // Wrapping modulo the counts means a range wider than the grid visits the same slot
            // more than once; Y wraps as well here.
            int l1 = k1 % this.chunkCountX;

            if (l1 < 0) {
                l1 += this.chunkCountX;
            }

            for (int i2 = j; i2 <= i1; ++i2) {
                int j2 = i2 % this.chunkHeight;

                if (j2 < 0) {
                    j2 += this.chunkHeight;
                }

                for (int k2 = k; k2 <= j1; ++k2) {
                    int l2 = k2 % this.chunkCountZ;

                    if (l2 < 0) {
                        l2 += this.chunkCountZ;
                    }

                    int i3 = (l2 * this.chunkHeight + j2) * this.chunkCountX + l1;
                    RenderChunk renderchunk = this.chunks[i3];
                    renderchunk.setNeedsUpdate(isDirty);
                }
            }
        }
    }

    @Nullable
    public RenderChunk getChunk(BlockPos pos) {
        // An arithmetic shift floors negative coordinates, so x=-1 gives chunk -1, which wraps to
        // slot 4 when countX is 5.
        int i = pos.getX() >> 4;
        int j = pos.getY() >> 4;
        int k = pos.getZ() >> 4;

        // Sections outside 0 to chunkHeight-1 have no slot, so null is returned for them.
        if (j >= 0 && j < this.chunkHeight) {
            i = i % this.chunkCountX;

            if (i < 0) {
                i += this.chunkCountX;
            }

            k = k % this.chunkCountZ;

            if (k < 0) {
                k += this.chunkCountZ;
            }

            int l = (k * this.chunkHeight + j) * this.chunkCountX + i;
            return this.chunks[l];
        } else {
            return null;
        }
    }
}
