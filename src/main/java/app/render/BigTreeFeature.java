/*
 * Drops from the given position through air to the first solid block, stopping at y 2, and only on
 * a surface block builds a tapering stack of near-circular fill-block layers above a randomly
 * raised top. Each layer is mirrored downward when its ceiled radius is above 1. Layers only
 * overwrite air, dirt, surface or subsurface blocks. A second pass then runs fill-block columns
 * down from just below the top toward y 50, on a single column or a 3×3 footprint, with random
 * gaps. It returns false only when the ground block is not the surface block.
 */
package app.render;

import java.util.Random;

public class BigTreeFeature extends Feature {
    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        // Find ground
        while (world.isAirBlock(pos) && pos.getY() > 2) {
            // The loop also stops at y 2 over air, so an all-air column fails the surface check
            // below.
            pos = pos.down();
        }

        if (world.getBlockState(pos).getBlock() != Blocks.surfaceBlock) {
            return false;
        }

        // Pick the top position and size
        BlockPos top = pos.up(rand.nextInt(4));

        // Height is 7–10; radius is height/4 plus 0 or 1, so 1–3 (e.g. height 9 gives 2 or 3).
        int height = rand.nextInt(4) + 7;
        int radius = height / 4 + rand.nextInt(2);
        // About one in sixty shapes with radius above 1 is lifted a further 10 to 39 blocks.
        if (radius > 1 && rand.nextInt(60) == 0) {
            top = top.up(10 + rand.nextInt(30));
        }

        // Place the shape, mirrored below the top where it is wide enough
        for (int y = 0; y < height; y++) {
            // rel falls linearly from 1 at the base layer to 1/height at the top, so the shape
            // narrows upward; e.g. height 8, radius 2, y 4 gives r = 1.0.
            float rel = 1.0f - (float) y / (float) height;
            float r = rel * (float) radius;

            int i2 = MathHelper.ceil(r);
            for (int dx = -i2; dx <= i2; ++dx) {
                // Subtracting 0.25 from each offset makes the circle test slightly generous, so
                // layers come out rounder than a strict distance check.
                float f1f = MathHelper.abs(dx) - 0.25F;

                for (int dz = -i2; dz <= i2; ++dz) {
                    float f2f = MathHelper.abs(dz) - 0.25F;

                    // The centre column is always kept; cells on the outer ring of the bounding
                    // square are kept only with probability 0.75, which roughens the edge.
                    if ((dx == 0 && dz == 0 || f1f * f1f + f2f * f2f <= r * r) && (dx != -i2 && dx != i2 && dz != -i2 && dz != i2 || rand.nextFloat() <= 0.75F)) {
                        BlockState state = world.getBlockState(top.add(dx, y, dz));
                        Block block = state.getBlock();
                        
                        if (state.getMaterial() == Block2.AIR || block == Blocks.dirtBlock || block == Blocks.surfaceBlock || block == Blocks.subsurfaceBlock) {
                            this.setBlock(world, top.add(dx, y, dz), Blocks.fillBlock.getDefaultState());
                        }

                        // y 0 is skipped so the base layer is not placed twice, and narrow layers
                        // (ceiled radius 0 or 1) are not mirrored.
                        if (y != 0 && i2 > 1) {
                            state = world.getBlockState(top.add(dx, -y, dz));
                            block = state.getBlock();
                            
                            if (state.getMaterial() == Block2.AIR || block == Blocks.dirtBlock || block == Blocks.surfaceBlock || block == Blocks.subsurfaceBlock) {
                                this.setBlock(world, top.add(dx, -y, dz), Blocks.fillBlock.getDefaultState());
                            }
                        }
                    }
                }
            }
        }

        // Extend columns downward from below the top

        radius = radius - 1;
        // Radius minus one is clamped to 0..1: a radius-1 shape gets a single column, radius 2 or
        // 3 gets a 3×3 block of columns.
        if (radius < 0) {
            radius = 0;
        } else if (radius > 1) {
            radius = 1;
        }

        for (int dx = -radius; dx <= radius; ++dx) {
            for (int dz = -radius; dz <= radius; ++dz) {
                BlockPos blockpos1 = top.add(dx, -1, dz);
                // Centre and edge columns get a countdown of 50 before any gap, while the four
                // corner columns get 0–4 and break up at once.
                int j2 = 50;
                if (Math.abs(dx) == 1 && Math.abs(dz) == 1) {
                    j2 = rand.nextInt(5);
                }

                while (blockpos1.getY() > 50) {
                    BlockState state = world.getBlockState(blockpos1);
                    Block block = state.getBlock();

                    // A column ends at the first block that is not air, dirt, surface, subsurface
                    // or fill block.
                    if (state.getMaterial() != Block2.AIR && block != Blocks.dirtBlock && block != Blocks.surfaceBlock && block != Blocks.subsurfaceBlock && block != Blocks.fillBlock) {
                        break;
                    }

                    this.setBlock(world, blockpos1, Blocks.fillBlock.getDefaultState());
                    blockpos1 = blockpos1.down();
                    --j2;
                    if (j2 <= 0) {
                        // The jump skips 1–5 blocks, and the new countdown of 0–4 makes the next
                        // segment 1–4 blocks long before another gap.
                        blockpos1 = blockpos1.down(rand.nextInt(5) + 1);
                        j2 = rand.nextInt(5);
                    }
                }
            }
        }

        return true;
    }
}
