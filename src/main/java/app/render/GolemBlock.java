/*
 * A horizontally facing block that, when placed, checks the blocks around it against cached
 * structure patterns. On a match it replaces the matched blocks with air and spawns an entity
 * where they stood. spawnGolem tries the pumpkin-topped two-iron-block column before the
 * pumpkin-topped snow-block cross, so at most one entity appears per placement. Each spawn
 * triggers the summonedGolem criterion for server players within five blocks of the new entity and
 * scatters 120 particles. Facing is stored as a horizontal index in metadata and follows rotation
 * and mirroring.
 */
package app.render;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class GolemBlock extends BlockHorizontal {
    /**
     * All four patterns stay null until their getter first builds them, so other code should read
     * them through the getters rather than these fields.
     */
    private BlockPattern headPattern;
    private BlockPattern ironGolemPattern;
    private BlockPattern snowGolemPattern;
    private BlockPattern altSnowGolemPattern;

    protected GolemBlock() {
        super(Block2.PUMPKIN, MapColor.ORANGE);
        setDefaultState(this.blockState.getBaseState().withValue(FACING, EnumFacing.NORTH));
        setTickRandomly(true);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        super.onBlockAdded(world, pos, state);
        // Every placement attempts a spawn, using the placed block's position as the origin for
        // pattern matching.
        spawnGolem(world, pos);
    }

    public boolean canSpawnGolem(World world, BlockPos pos) {
        // The two patterns checked here are the structures without the pumpkin: a blank top over
        // two iron blocks, or the snow cross with a blank top centre.
        return this.getHeadPattern().match(world, pos) != null || this.getSnowGolemPattern().match(world, pos) != null;
    }

    private void spawnGolem(World world, BlockPos pos) {
        BlockPattern.PatternHelper altMatch;
        BlockPattern.PatternHelper ironMatch;
        // match returns null when no arrangement around pos fits. Otherwise the helper maps
        // pattern coordinates to world positions.
        if ((ironMatch = this.getIronGolemPattern().match(world, pos)) != null) {
            // All parts are cleared with flag 2 first. Neighbours are notified only in the final
            // loop, after the entity has spawned.
            for (int j = 0; j < this.getIronGolemPattern().getHeight(); ++j) {
                CachedBlockInfo part = ironMatch.getBlockInfo(0, j, 0);
                world.setBlockState(part.getPos(), Blocks.AIR.getDefaultState(), 2);
            }
            Snowman snowman = new Snowman(world);
            // The entity stands on the third row of the column, centred in that block and 0.05
            // above its floor.
            BlockPos spawnPos = ironMatch.getBlockInfo(0, 2, 0).getPos();
            snowman.setLocationAndRotation(spawnPos.getX() + 0.5, spawnPos.getY() + 0.05, spawnPos.getZ() + 0.5, 0.0F, 0.0F);
            world.spawnEntity(snowman);
            for (ServerPlayerEntity player : world.getEntitiesWithinAABB(ServerPlayerEntity.class, snowman.getBoundingBox().grow(5.0D))) {
                CriteriaTriggers.summonedGolem.trigger(player, snowman);
            }
            for (int x = 0; x < 120; ++x) {
                // Each particle lands at a random point within the block horizontally and up to
                // 2.5 blocks up from spawnPos.
                world.spawnParticle(EnumParticleTypes.SNOW_SHOVEL, spawnPos.getX() + world.rand.nextDouble(), spawnPos.getY() + world.rand.nextDouble() * 2.5, spawnPos.getZ() + world.rand.nextDouble(), 0.0D, 0.0D, 0.0D, new int[0]);
            }
            for (int x = 0; x < this.getIronGolemPattern().getHeight(); ++x) {
                CachedBlockInfo part = ironMatch.getBlockInfo(0, x, 0);
                world.notifyNeighborsOfStateChange(part.getPos(), Blocks.AIR, false);
            }
        } else if ((altMatch = this.getAltSnowGolemPattern().match(world, pos)) != null) {
            // The cross pattern is three wide and three high, so nine positions are cleared,
            // including the four air corners.
            for (int h = 0; h < this.getAltSnowGolemPattern().getWidth(); ++h) {
                for (int j = 0; j < this.getAltSnowGolemPattern().getHeight(); ++j) {
                    CachedBlockInfo part = altMatch.getBlockInfo(h, j, 0);
                    world.setBlockState(part.getPos(), Blocks.AIR.getDefaultState(), 2);
                }
            }
            // Column 1, the middle of the three, on the third row is where the entity is placed.
            BlockPos spawnPos = altMatch.getBlockInfo(1, 2, 0).getPos();
            GuardGolem golem = new GuardGolem(world);
            // The entity is marked as player-created before it is added to the world.
            golem.setPlayerCreated(true);
            golem.setLocationAndRotation(spawnPos.getX() + 0.5, spawnPos.getY() + 0.05, spawnPos.getZ() + 0.5, 0.0F, 0.0F);
            world.spawnEntity(golem);
            for (ServerPlayerEntity player : world.getEntitiesWithinAABB(ServerPlayerEntity.class, golem.getBoundingBox().grow(5.0D))) {
                CriteriaTriggers.summonedGolem.trigger(player, golem);
            }
            for (int x = 0; x < 120; ++x) {
                // This spread reaches up to 3.9 blocks above spawnPos, higher than the 2.5 of the
                // other branch.
                world.spawnParticle(EnumParticleTypes.SNOWBALL, spawnPos.getX() + world.rand.nextDouble(), spawnPos.getY() + world.rand.nextDouble() * 3.9, spawnPos.getZ() + world.rand.nextDouble(), 0.0D, 0.0D, 0.0D, new int[0]);
            }
            for (int x = 0; x < this.getAltSnowGolemPattern().getWidth(); ++x) {
                for (int h = 0; h < this.getAltSnowGolemPattern().getHeight(); ++h) {
                    CachedBlockInfo part = altMatch.getBlockInfo(x, h, 0);
                    world.notifyNeighborsOfStateChange(part.getPos(), Blocks.AIR, false);
                }
            }
        }
    }

    /**
     * Checks to see if its valid to put this block at the specified coordinates. Args: world, pos
     */
    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        // Placement needs two things: the block currently at pos must have a material whose
        // requiresTool is true, and the block below must report a solid top.
        return world.getBlockState(pos).getBlock().blockMaterial.requiresTool() && world.getBlockState(pos.down()).isTopSolid();
    }

    /**
     * Returns the blockstate with the given rotation from the passed blockstate.
     */
    @Override
    public BlockState withRotation(BlockState state, Rotation rot) {
        // The stored facing is rotated by the given rotation. Only FACING changes.
        return state.withValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    /**
     * Returns the blockstate with the given mirror of the passed blockstate.
     */
    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn) {
        return state.getStateFromStack(mirrorIn.mirror(state.getValue(FACING)));
    }

    /**
     * Faces the block opposite to the placer's horizontal facing.
     */
    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        // The block faces back toward the placer, so a placer facing north produces a block facing
        // south.
        return this.getDefaultState().withValue(FACING, placer.getHorizontalFacing().getOpposite());
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getStateFromMeta(int meta) {
        // The metadata value is read as a horizontal index, the inverse of getMetaFromState below.
        return this.getDefaultState().withValue(FACING, EnumFacing.byHorizontalIndex(meta));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(FACING).getHorizontalIndex();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }

    protected BlockPattern getHeadPattern() {
        if (this.headPattern == null) {
            // A one-wide, three-high column with a blank top over two iron blocks. It is used only
            // by canSpawnGolem.
            this.headPattern = PatternBuilder.start().aisle(" ", "#", "#").where('#', CachedBlockInfo.forPredicate(BlockMatcher.ofBlock(Blocks.IRON_BLOCK))).build();
        }
        return this.headPattern;
    }

    protected BlockPattern getIronGolemPattern() {
        if (this.ironGolemPattern == null) {
            // The same column as the head pattern, but the top must pass carvedPumpkinPredicate.
            this.ironGolemPattern = PatternBuilder.start().aisle("^", "#", "#").where('^', CachedBlockInfo.forPredicate(carvedPumpkinPredicate)).where('#', CachedBlockInfo.forPredicate(BlockMatcher.ofBlock(Blocks.IRON_BLOCK))).build();
        }
        return this.ironGolemPattern;
    }

    protected BlockPattern getSnowGolemPattern() {
        if (this.snowGolemPattern == null) {
            // A three-by-three layout: air corners beside a blank top centre, a full row of snow,
            // then a snow centre flanked by air.
            this.snowGolemPattern = PatternBuilder.start().aisle("~ ~", "###", "~#~").where('#', CachedBlockInfo.forPredicate(BlockMatcher.ofBlock(Blocks.SNOW))).where('~', CachedBlockInfo.forPredicate(MaterialMatcher.ofMaterial(Block2.AIR))).build();
        }
        return this.snowGolemPattern;
    }

    protected BlockPattern getAltSnowGolemPattern() {
        if (this.altSnowGolemPattern == null) {
            // The same cross as the snow pattern, but with a pumpkin required at the top centre.
            this.altSnowGolemPattern = PatternBuilder.start().aisle("~^~", "###", "~#~").where('^', CachedBlockInfo.forPredicate(carvedPumpkinPredicate)).where('#', CachedBlockInfo.forPredicate(BlockMatcher.ofBlock(Blocks.SNOW))).where('~', CachedBlockInfo.forPredicate(MaterialMatcher.ofMaterial(Block2.AIR))).build();
        }
        return this.altSnowGolemPattern;
    }

    /**
     * Accepts PUMPKIN or LIT_PUMPKIN, and returns false for a null state.
     */
    private static final Predicate<BlockState> carvedPumpkinPredicate = new Predicate<BlockState>() {
        public boolean matchesCarvedPumpkin(@Nullable BlockState state) {
            return state != null && (state.getBlock() == Blocks.PUMPKIN || state.getBlock() == Blocks.LIT_PUMPKIN);
        }

        @Override
        public boolean apply(@Nullable BlockState state) {
            return this.matchesCarvedPumpkin(state);
        }
    };
}
