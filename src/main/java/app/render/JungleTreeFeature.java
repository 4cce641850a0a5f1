/*
 * Grows a tree with a 2×2 trunk after the base class's getRandomHeight and canPlace checks. It
 * puts a layered canopy at the top, then adds short angled branches with leaf rings down to half
 * the height. Last, it fills the trunk columns and tries vines on their outer faces. All placement
 * goes through base-class helpers (setBlock, placeLeafDisc, placeLeafRing, isReplaceable) and uses
 * trunkState.
 */
package app.render;

import java.util.Random;

public class JungleTreeFeature extends TreeFeature {
    public JungleTreeFeature(boolean notify, int minTreeHeight, int extraRand, BlockState wood, BlockState leaves) {
        super(notify, minTreeHeight, extraRand, wood, leaves);
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        int i = this.getRandomHeight(rand);

        if (!this.canPlace(world, rand, pos, i)) {
            return false;
        }

        this.placeCanopy(world, pos.up(i), 2);

        // Branch levels start 2–5 below the top and step down by 2–5 while above half height; e.g.
        // height 20 at y 64 starts between y 79 and 82 and stops before y 74.
        for (int l = pos.getY() + i - 2 - rand.nextInt(4); l > pos.getY() + i / 2; l -= 2 + rand.nextInt(4)) {
            float f = rand.nextFloat() * ((float) Math.PI * 2F);
            int k = pos.getX() + (int) (0.5F + MathHelper.cos(f) * 4.0F);
            int i1 = pos.getZ() + (int) (0.5F + MathHelper.sin(f) * 4.0F);

            // Five logs run outward along angle f from a 1.5 offset, rising one block every two
            // steps from three below l; k and i1 end at the tip, where the leaves go.
            for (int j = 0; j < 5; ++j) {
                k = pos.getX() + (int) (1.5F + MathHelper.cos(f) * (float) j);
                i1 = pos.getZ() + (int) (1.5F + MathHelper.sin(f) * (float) j);
                this.setBlock(world, new BlockPos(k, l - 3 + j / 2, i1), this.trunkState);
            }

            // Leaf rings run from j1 (1–2) blocks below the tip up to it, sized 1 − (l1 − l), so
            // the lowest is widest: j1 2 gives sizes 3, 2, 1.
            int j1 = 1 + rand.nextInt(2);
            int k1 = l;

            for (int l1 = l - j1; l1 <= k1; ++l1) {
                int i2 = l1 - k1;
                this.placeLeafRing(world, new BlockPos(k, l1, i1), 1 - i2);
            }
        }

        for (int i3 = 0; i3 < i; ++i3) {
            BlockPos upN = pos.up(i3);
            if (this.isReplaceable(world.getBlockState(upN).getBlock())) {
                this.setBlock(world, upN, this.trunkState);

                // The lowest layer gets no vines, and vines are only tried on faces pointing away
                // from the 2×2 trunk.
                if (i3 > 0) {
                    this.placeVine(world, rand, upN.west(), BlockProperties2.EAST);
                    this.placeVine(world, rand, upN.north(), BlockProperties2.SOUTH);
                }
            }

            // The three other trunk columns stop one below full height, so only the column at pos
            // reaches the canopy.
            if (i3 < i - 1) {
                BlockPos east = upN.east();
                if (this.isReplaceable(world.getBlockState(east).getBlock())) {
                    this.setBlock(world, east, this.trunkState);

                    if (i3 > 0) {
                        this.placeVine(world, rand, east.east(), BlockProperties2.WEST);
                        this.placeVine(world, rand, east.north(), BlockProperties2.SOUTH);
                    }
                }

                BlockPos south = upN.south().east();
                if (this.isReplaceable(world.getBlockState(south).getBlock())) {
                    this.setBlock(world, south, this.trunkState);

                    if (i3 > 0) {
                        this.placeVine(world, rand, south.east(), BlockProperties2.WEST);
                        this.placeVine(world, rand, south.south(), BlockProperties2.NORTH);
                    }
                }

                BlockPos south2 = upN.south();
                if (this.isReplaceable(world.getBlockState(south2).getBlock())) {
                    this.setBlock(world, south2, this.trunkState);

                    if (i3 > 0) {
                        this.placeVine(world, rand, south2.west(), BlockProperties2.EAST);
                        this.placeVine(world, rand, south2.south(), BlockProperties2.NORTH);
                    }
                }
            }
        }

        return true;
    }

    private void placeVine(World world, Random rand, BlockPos pos, BlockProperty meta) {
        // Two in three tries place a vine, and only into air; meta is set on the vine side toward
        // the trunk.
        if (rand.nextInt(3) > 0 && world.isAirBlock(pos)) {
            this.setBlock(world, pos, Blocks.vineBlock.getDefaultState().withValue(meta, true));
        }
    }

    private void placeCanopy(World world, BlockPos pos, int radius) {
        int i = 2;

        // Three discs run from two below the top up to the top, sized radius + 1 − j: for radius 2
        // they are 5, 4 and 3.
        for (int j = -i; j <= 0; ++j) {
            this.placeLeafDisc(world, pos.up(j), radius + 1 - j);
        }
    }
}
