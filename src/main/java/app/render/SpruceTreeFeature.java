/*
 * Grows a spruce with a 2×2 trunk after the base class's height and placement checks. It hangs a
 * conical leaf crown from the top, then fills trunk columns only through air or tall grass.
 * postProcess turns grass or dirt around the base into podzol in rounded 5×5 patches: four at the
 * trunk corners and up to five at random spots on the edge of an 8×8 ring.
 */
package app.render;

import java.util.Random;

public class SpruceTreeFeature extends TreeFeature {
    /**
     * Log and leaf states are built once with the spruce variant; the leaves are non-persistent,
     * and podzolState is the dirt variant laid around the base.
     */
    private static final BlockState spruceLog = Blocks.spruceLogBlock.getDefaultState().withValue(LogProperties.VARIANT, Planks.PlanksType.SPRUCE);
    private static final BlockState spruceLeaves = Blocks.spruceLeavesBlock.getDefaultState().withValue(LeafProperties.VARIANT, Planks.PlanksType.SPRUCE).withValue(BooleanProperties.PERSISTENT, false);
    private static final BlockState podzolState = Blocks.dirtBlock.getDefaultState().withValue(DirtProperties.VARIANT, DirtProperties.DirtType.PODZOL);

    private final boolean tallTrunk;

    public SpruceTreeFeature(boolean notify, boolean generateTallTrunk) {
        super(notify, 13, 15, spruceLog, spruceLeaves);
        this.tallTrunk = generateTallTrunk;
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        int k = this.getRandomHeight(rand);

        if (!this.canPlace(world, rand, pos, k)) {
            return false;
        }

        // The crown hangs from the trunk top (pos.y + k) with a base radius of 0.
        this.placeTrunk(world, pos.getX(), pos.getZ(), pos.getY() + k, 0, rand);

        for (int i1 = 0; i1 < k; ++i1) {
            BlockState iblockstate = world.getBlockState(pos.up(i1));

            if (iblockstate.getMaterial() == Block2.AIR || iblockstate.getMaterial() == Block2.TALL_GRASS) {
                this.setBlock(world, pos.up(i1), this.trunkState);
            }

            // The three neighbouring columns stop one short of full height, leaving only the
            // column at pos to reach the top.
            if (i1 < k - 1) {
                iblockstate = world.getBlockState(pos.add(1, i1, 0));

                if (iblockstate.getMaterial() == Block2.AIR || iblockstate.getMaterial() == Block2.TALL_GRASS) {
                    this.setBlock(world, pos.add(1, i1, 0), this.trunkState);
                }

                iblockstate = world.getBlockState(pos.add(1, i1, 1));

                if (iblockstate.getMaterial() == Block2.AIR || iblockstate.getMaterial() == Block2.TALL_GRASS) {
                    this.setBlock(world, pos.add(1, i1, 1), this.trunkState);
                }

                iblockstate = world.getBlockState(pos.add(0, i1, 1));

                if (iblockstate.getMaterial() == Block2.AIR || iblockstate.getMaterial() == Block2.TALL_GRASS) {
                    this.setBlock(world, pos.add(0, i1, 1), this.trunkState);
                }
            }
        }

        return true;
    }

    private void placeTrunk(World world, int x, int z, int max, int radius, Random rand) {
        // Crown depth is 0–4 plus either the base class's tallTrunkHeight or 3.
        int i = rand.nextInt(5) + (this.tallTrunk ? this.tallTrunkHeight : 3);
        int k = 0;

        for (int l = max - i; l <= max; ++l) {
            int i1 = max - l;
            // Radius grows with depth as floor(3.5 × depth fraction); e.g. depth 7 gives 0, 0, 1,
            // 1, 2, 2, 3, 3 from the top down.
            int j1 = radius + MathHelper.floor((float) i1 / (float) i * 3.5F);
            // A layer whose radius matches the layer below it and whose y is even gets one extra,
            // which roughens the outline; the top layer is never widened.
            this.placeLeafDisc(world, new BlockPos(x, l, z), j1 + (i1 > 0 && j1 == k && (l & 1) == 0 ? 1 : 0));
            k = j1;
        }
    }

    @Override
    public void postProcess(World world, Random rand, BlockPos pos) {
        this.placeBaseRing(world, pos.west().north());
        this.placeBaseRing(world, pos.east(2).north());
        this.placeBaseRing(world, pos.west().south(2));
        this.placeBaseRing(world, pos.east(2).south(2));

        for (int i = 0; i < 5; ++i) {
            // j picks a cell of an 8×8 grid, and only its 28 border cells get a patch, at offsets
            // −3 to +4 from pos.
            int j = rand.nextInt(64);
            int k = j % 8;
            int l = j / 8;

            if (k == 0 || k == 7 || l == 0 || l == 7) {
                this.placeBaseRing(world, pos.add(-3 + k, 0, -3 + l));
            }
        }
    }

    private void placeBaseRing(World worldIn, BlockPos pos) {
        for (int i = -2; i <= 2; ++i) {
            for (int j = -2; j <= 2; ++j) {
                // Skipping the four corners of the 5×5 square leaves 21 columns.
                if (Math.abs(i) != 2 || Math.abs(j) != 2) {
                    this.placeUnderlay(worldIn, pos.add(i, 0, j));
                }
            }
        }
    }

    private void placeUnderlay(World world, BlockPos pos) {
        // Scans from 2 above down to 3 below and converts the first grass or dirt it finds;
        // non-air blocks are passed over at or above the base level but end the scan below it.
        for (int i = 2; i >= -3; --i) {
            BlockPos blockpos = pos.up(i);
            BlockState iblockstate = world.getBlockState(blockpos);
            Block block = iblockstate.getBlock();

            if (block == Blocks.grassBlock || block == Blocks.dirtBlock) {
                this.setBlock(world, blockpos, podzolState);
                break;
            }

            if (iblockstate.getMaterial() != Block2.AIR && i < 0) {
                break;
            }
        }
    }
}
