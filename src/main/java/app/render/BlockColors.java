/*
 * Builds and queries a table that maps block ids to tint-colour providers. createDefault registers
 * one anonymous provider per block group, and register stores the same provider under the id of
 * every block passed to it. getColor looks the provider up by the block's id and returns -1 when
 * none exists. getDefaultColor calls the provider with no world or position, so each provider
 * takes its position-free fallback; blocks without a provider fall back to their map colour. The
 * skull provider calls back into the same table, so it depends on the registrations made before
 * it.
 */
package app.render;

import javax.annotation.Nullable;

public class BlockColors {

    private final ObjectIntIdentityMap<BlockColor> colorProviders = new ObjectIntIdentityMap<>(32);

    /**
     * Each provider below checks that both the world and the position are non-null before it reads
     * biome data, and returns a fixed or climate-based colour otherwise.
     */
    public static BlockColors createDefault() {
        BlockColors colors = new BlockColors();
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                DoublePlant.Type tallgrass$enumtallgrasstype = state.getValue(DoublePlant.TYPE);
                // Only the GRASS and FERN variants are tinted. The upper half samples the grass
                // colour one block lower, so both halves of a plant get the same colour.
                return worldIn != null && pos != null && (tallgrass$enumtallgrasstype == DoublePlant.Type.GRASS || tallgrass$enumtallgrasstype == DoublePlant.Type.FERN) ? BiomeColors.getGrassColor(worldIn, state.getValue(DoublePlant.HALF) == DoublePlant.Half.UPPER ? pos.down() : pos) : -1;
            }
        }, Blocks.TALL_GRASS);
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                if (worldIn != null && pos != null) {
                    // Tints the block as the block form of the item held by the tile entity, by
                    // looking that block's default state up in this same table. A missing tile
                    // entity, a different tile type or a null world gives -1.
                    TileEntity tileentity = worldIn.getTileEntity(pos);

                    if (tileentity instanceof ItemTile) {
                        BlockState iblockstate = Block.getBlockFromItem(((ItemTile) tileentity).getItem()).getDefaultState();
                        return colors.getColor(iblockstate, worldIn, pos, tintIndex);
                    }
                }

                return -1;
            }
        }, Blocks.SKULL);
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                return worldIn != null && pos != null ? BiomeColors.getGrassColor(worldIn, pos) : ClimateColors.getColorFromClimate(0.5D, 1.0D);
            }
        }, Blocks.GRASS);
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                Planks.PlanksType boplankold$planktype = state.getValue(LeafProperties.VARIANT);
                // SPRUCE and BIRCH variants get fixed foliage colours even when there is a world.
                // Only the remaining variants follow the biome, or the default foliage colour when
                // there is no position.
                return boplankold$planktype == Planks.PlanksType.SPRUCE ? FoliageColors.spruceColor() : (boplankold$planktype == Planks.PlanksType.BIRCH ? FoliageColors.birchColor() : (worldIn != null && pos != null ? BiomeColors.getFoliageColor(worldIn, pos) : FoliageColors.defaultFoliageColor()));
            }
        }, Blocks.LEAVES);
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                return worldIn != null && pos != null ? BiomeColors.getFoliageColor(worldIn, pos) : FoliageColors.defaultFoliageColor();
            }
        }, Blocks.LEAVES2);
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                return worldIn != null && pos != null ? BiomeColors.getWaterColor(worldIn, pos) : -1;
            }
        }, Blocks.WATER, Blocks.FLOWING_WATER);
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                // Depends only on the wire's power level, so it ignores the world and position and
                // also works from getDefaultColor.
                return RedstoneWireBlock2.getRedstoneColor(state.getValue(RedstoneWireBlock2.powerLevel).intValue());
            }
        }, Blocks.REDSTONE_WIRE);
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                return worldIn != null && pos != null ? BiomeColors.getGrassColor(worldIn, pos) : -1;
            }
        }, Blocks.SUGAR_CANE);
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                int i = state.getValue(StemBlock.AGE).intValue();
                // Packs the age into red, green and blue bytes: red = age*32, green = 255 - age*8,
                // blue = age*4. An age of 0 gives pure green (0, 255, 0); an age of 7 gives (224,
                // 199, 28).
                return i * 32 << 16 | 255 - i * 8 << 8 | i * 4;
            }
        }, Blocks.PUMPKIN_STEM, Blocks.MELON_STEM);
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                // Without a world, the DEAD_BUSH variant gets a fixed colour and every other
                // variant gets the climate colour at (0.5, 1.0).
                return worldIn != null && pos != null ? BiomeColors.getGrassColor(worldIn, pos) : state.getValue(TallGrassBlock2.TYPE) == TallGrassBlock2.GrassType.DEAD_BUSH ? 16777215 : ClimateColors.getColorFromClimate(0.5D, 1.0D);
            }
        }, Blocks.FERN);
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                return worldIn != null && pos != null ? BiomeColors.getFoliageColor(worldIn, pos) : FoliageColors.defaultFoliageColor();
            }
        }, Blocks.VINE);
        colors.register(new BlockColor() {
            @Override
            public int getColor(BlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
                return worldIn != null && pos != null ? 2129968 : 7455580;
            }
        }, Blocks.LILY_PAD);
        return colors;
    }

    /**
     * Because the provider gets null world and position, the result ignores local biome. The world
     * and position are only used for the map-colour fallback, which gives -1 when there is no map
     * colour.
     */
    public int getDefaultColor(BlockState blockState, World world, BlockPos blockPos) {
        BlockColor iblockcolor = this.colorProviders.getByValue(Block.getIdFromBlock(blockState.getBlock()));

        if (iblockcolor != null) {
            return iblockcolor.getColor(blockState, null, null, 0);
        } else {
            MapColor mapcolor = blockState.getMapColor(world, blockPos);
            return mapcolor != null ? mapcolor.rgb : -1;
        }
    }

    public int getColor(BlockState blockState, @Nullable IBlockAccess world, @Nullable BlockPos blockPos, int id) {
        BlockColor iblockcolor = this.colorProviders.getByValue(Block.getIdFromBlock(blockState.getBlock()));
        return iblockcolor == null ? -1 : iblockcolor.getColor(blockState, world, blockPos, id);
    }

    /**
     * Every block in the varargs gets the same provider instance under its numeric id. An empty
     * array registers nothing.
     */
    public void register(BlockColor blockColor, Block... blocks) {
        Block[] ablock = blocks;
        int i = blocks.length;

        for (int j = 0; j < i; ++j) {
            Block block = ablock[j];
            this.colorProviders.put(blockColor, Block.getIdFromBlock(block));
        }

    }
}
