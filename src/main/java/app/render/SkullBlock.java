/*
 * Defines a head block that can hang on a wall or stand on the floor. Its facing and a no-drop
 * flag live in the block state, while the head's type and owner profile live in a
 * SkullBlockEntity. Placement sets the facing from the placer. Creative harvesting sets the
 * no-drop flag, and breakBlock reads that flag before turning the tile entity into a dropped skull
 * item. trySpawnWither matches a lazily built pattern: three type-1 skulls, then three soul sand,
 * then soul sand between two air cells. It clears the matched cells and spawns a WitherBoss, while
 * checkSkeletonSpawn only reports whether its own pattern matches.
 */
package app.render;

import com.google.common.base.Predicate;

import java.util.Random;

import javax.annotation.Nullable;

public class SkullBlock extends AbstractTileBlock
{
    public static final DirectionProperty FACING = DirectionalBlock.FACING;
    /** Indicates whether or not this skull is supposed to be dropped. */
    public static final BlockProperty NO_DROP = BlockProperty.create("nodrop");
    /**
     * Matches a pattern cell only when it holds a skull block whose tile entity is a
     * SkullBlockEntity of type 1. apply delegates to matches so that the pattern can use it as a
     * Guava Predicate.
     */
    private static final Predicate<CachedBlockInfo> WITHER_CHECK = new Predicate<CachedBlockInfo>()
    {
        public boolean matches(@Nullable CachedBlockInfo info)
        {
            return info.getBlockState() != null && info.getBlockState().getBlock() == Blocks.SKULL && info.getTileEntity() instanceof SkullBlockEntity && ((SkullBlockEntity)info.getTileEntity()).getSkullType() == 1;
        }
        public boolean apply(@Nullable CachedBlockInfo p_apply_1_)
        {
            return this.matches((CachedBlockInfo)p_apply_1_);
        }
    };
    protected static final AxisAlignedBB HEAD_SHAPE_UP = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.5D, 0.75D); // floor heads
    protected static final AxisAlignedBB HEAD_SHAPE_SOUTH = new AxisAlignedBB(0.25D, 0.25D, 0.5D, 0.75D, 0.75D, 1.0D); // north heads
    protected static final AxisAlignedBB HEAD_SHAPE_NORTH = new AxisAlignedBB(0.25D, 0.25D, 0.0D, 0.75D, 0.75D, 0.5D); // south heads
    protected static final AxisAlignedBB HEAD_SHAPE_EAST = new AxisAlignedBB(0.5D, 0.25D, 0.25D, 1.0D, 0.75D, 0.75D); // west heads
    protected static final AxisAlignedBB HEAD_SHAPE_WEST = new AxisAlignedBB(0.0D, 0.25D, 0.25D, 0.5D, 0.75D, 0.75D); // east heads
    /**
     * Both patterns are built on first use by their getters and then reused on later calls.
     */
    private BlockPattern skeletonPattern;
    private BlockPattern witherPattern;

    protected SkullBlock()
    {
        super(Block2.LADDER);
        // Every new state starts facing north with drops enabled.
        this.setDefaultState(this.blockState.getBaseState().withValue(FACING, EnumFacing.NORTH).withValue(NO_DROP, Boolean.valueOf(false)));
    }

    public String getName3()
    {
        return LanguageSetup.translate("tile.skull.skeleton.name");
    }

    public boolean isOpaque(BlockState state)
    {
        return false;
    }

    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }

    public boolean isPassable(BlockState state)
    {
        return true;
    }

    public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess blockAccess, BlockPos pos)
    {
        // Each horizontal facing picks the half-cell box on the opposite side; for example, NORTH
        // returns the box spanning z 0.5 to 1.0. Any other value, including UP, uses the floor
        // box.
        switch (state.getValue(FACING))
        {
        case NORTH:
            return HEAD_SHAPE_SOUTH;
        case SOUTH:
            return HEAD_SHAPE_NORTH;
        case WEST:
            return HEAD_SHAPE_EAST;
        case EAST:
            return HEAD_SHAPE_WEST;
        default:
            return HEAD_SHAPE_UP;
        }
    }

    public BlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer)
    {
        // Facing comes from the direction the placer looks, not from the clicked face or meta.
        // NO_DROP is reset so that a newly placed head drops when broken.
        return this.getDefaultState().withValue(FACING, placer.getHorizontalFacing()).withValue(NO_DROP, Boolean.valueOf(false));
    }

    public TileEntity createNewTileEntity(World world, int meta)
    {
        return new SkullBlockEntity();
    }

    public ItemStack getPickBlock(World world, BlockPos pos, BlockState state)
    {
        // The type stays 0 when no SkullBlockEntity is present, so the result is then a skull item
        // with damage 0.
        int skullType = 0;
        TileEntity tileEntity = world.getTileEntity(pos);

        if (tileEntity instanceof SkullBlockEntity)
        {
            skullType = ((SkullBlockEntity)tileEntity).getSkullType();
        }

        return new ItemStack(Items.SKULL, 1, skullType);
    }

    /**
     * Drops are handled in breakBlock instead.
     */
    public void dropBlockAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune)
    {
    }

    public void onBlockHarvested(World world, BlockPos pos, BlockState state, AbstractPlayerEntity player)
    {
        // A creative harvest flags the state as no-drop and writes it back before super runs, so a
        // breakBlock given this state skips the item drop.
        if (player.abilities.isCreativeMode)
        {
            state = state.withValue(NO_DROP, Boolean.valueOf(true));
            world.setBlockState(pos, state, 4);
        }

        super.onBlockHarvested(world, pos, state, player);
    }

    public void breakBlock(World world, BlockPos pos, BlockState state)
    {
        // Drops are only built when world.isRemote is false; super.breakBlock is skipped too when
        // it is true.
        if (!world.isRemote)
        {
            if (!state.getValue(NO_DROP).booleanValue())
            {
                TileEntity tileEntity = world.getTileEntity(pos);

                if (tileEntity instanceof SkullBlockEntity)
                {
                    SkullBlockEntity skullBlock = (SkullBlockEntity)tileEntity;
                    // Reuses getPickBlock, so the dropped item's damage equals the skull type.
                    ItemStack itemStack = this.getPickBlock(world, pos, state);

                    // Only type 3 with a known profile carries an owner, and the profile is
                    // written under the SkullOwner tag of the item.
                    if (skullBlock.getSkullType() == 3 && skullBlock.getPlayerProfile() != null)
                    {
                        itemStack.setTagCompound(new CompoundTag());
                        CompoundTag compound = new CompoundTag();
                        NBTUtil.writeGameProfile(compound, skullBlock.getPlayerProfile());
                        itemStack.getOrCreateTagCompound().setTag("SkullOwner", compound);
                    }

                    spawnAsEntity(world, pos, itemStack);
                }
            }

            // Runs after the tile entity has already been read for the drop.
            super.breakBlock(world, pos, state);
        }
    }

    public Item getItemDropped(BlockState state, Random random, int fortune)
    {
        return Items.SKULL;
    }

    public boolean checkSkeletonSpawn(World world, BlockPos pos, ItemStack stack)
    {
        // Requires a stack of exactly one, a y of at least 2, a non-peaceful difficulty and a
        // world where isRemote is false; otherwise it returns false without touching the pattern.
        if (stack.getCount() == 1 && pos.getY() >= 2 && world.getDifficulty() != Difficulty.PEACEFUL && !world.isRemote)
        {
            // Unlike the wither pattern, this pattern places no skull requirement on its first
            // row. The method only reports a match and changes nothing in the world.
            return this.getSkeletonPattern().match(world, pos) != null;
        }
        else
        {
            return false;
        }
    }

    public void trySpawnWither(World world, BlockPos pos, SkullBlockEntity skull)
    {
        // Uses the same guards as checkSkeletonSpawn, but checks the placed skull's type 1 instead
        // of the stack size.
        if (skull.getSkullType() == 1 && pos.getY() >= 2 && world.getDifficulty() != Difficulty.PEACEFUL && !world.isRemote)
        {
            BlockPattern pattern = this.getWitherPattern();
            BlockPattern.PatternHelper helper = pattern.match(world, pos);

            if (helper != null)
            {
                // The three skulls in row 0 are marked no-drop first, so that if clearing them
                // runs breakBlock, NO_DROP keeps their skull items from dropping.
                for (int i = 0; i < 3; ++i)
                {
                    CachedBlockInfo info = helper.getBlockInfo(i, 0, 0);
                    world.setBlockState(info.getPos(), info.getBlockState().withValue(NO_DROP, Boolean.valueOf(true)), 2);
                }

                // Sets every matched cell at depth 0 to air with flag 2, walking columns across
                // the width and rows down the height.
                for (int l = 0; l < pattern.getWidth(); ++l)
                {
                    for (int k = 0; k < pattern.getHeight(); ++k)
                    {
                        world.setBlockState(helper.getBlockInfo(l, k, 0).getPos(), Blocks.AIR.getDefaultState(), 2);
                    }
                }

                // The particles centre on column 1, row 0, the middle skull. The wither goes to
                // column 1, row 2, the middle of the last pattern row, moved to the cell centre
                // and 0.55 up.
                BlockPos centerPos = helper.getBlockInfo(1, 0, 0).getPos();
                WitherBoss wither = new WitherBoss(world);
                BlockPos topPos = helper.getBlockInfo(1, 2, 0).getPos();
                // Yaw is 0 when the pattern's forward axis is X and 90 otherwise, and
                // renderYawOffset gets the same value.
                wither.setLocationAndRotation((double)topPos.getX() + 0.5D, (double)topPos.getY() + 0.55D, (double)topPos.getZ() + 0.5D, helper.getForwards().getAxis() == EnumFacing.Axis.X ? 0.0F : 90.0F, 0.0F);
                wither.renderYawOffset = helper.getForwards().getAxis() == EnumFacing.Axis.X ? 0.0F : 90.0F;
                wither.startInvul();

                // Fires the summon trigger for each server player within 50 blocks of the wither's
                // box, before the wither is spawned.
                for (ServerPlayerEntity player : world.getEntitiesWithinAABB(ServerPlayerEntity.class, wither.getBoundingBox().grow(50.0D)))
                {
                    CriteriaTriggers.summonedGolem.trigger(player, wither);
                }

                world.spawnEntity(wither);

                // Scatters 120 snowball particles over x to x+1 and z to z+1 of the middle skull,
                // and from y-2 up to y+1.9 because the random offset is multiplied by 3.9.
                for (int j = 0; j < 120; ++j)
                {
                    world.spawnParticle(EnumParticleTypes.SNOWBALL, (double)centerPos.getX() + world.rand.nextDouble(), (double)(centerPos.getY() - 2) + world.rand.nextDouble() * 3.9D, (double)centerPos.getZ() + world.rand.nextDouble(), 0.0D, 0.0D, 0.0D, new int[0]);
                }

                // Walks the same width-by-height cells again, this time through setBlock with
                // false, after the wither has been spawned.
                for (int i1 = 0; i1 < pattern.getWidth(); ++i1)
                {
                    for (int j1 = 0; j1 < pattern.getHeight(); ++j1)
                    {
                        world.setBlock(helper.getBlockInfo(i1, j1, 0).getPos(), Blocks.AIR, false);
                    }
                }
            }
        }
    }

    public BlockState getStateFromMeta(int meta)
    {
        // The low three bits select the facing index and bit 8 sets NO_DROP; for example, meta 10
        // gives facing index 2 with NO_DROP true.
        return this.getDefaultState().withValue(FACING, EnumFacing.byIndex(meta & 7)).withValue(NO_DROP, Boolean.valueOf((meta & 8) > 0));
    }

    public int getMetaFromState(BlockState state)
    {
        // Reverses getStateFromMeta: facing index 2 with NO_DROP set gives 2 | 8 = 10.
        int i = 0;
        i = i | state.getValue(FACING).getIndex();

        if (state.getValue(NO_DROP).booleanValue())
        {
            i |= 8;
        }

        return i;
    }

    public BlockState withRotation(BlockState state, Rotation rotation)
    {
        // Rotation turns only the facing and keeps NO_DROP.
        return state.withValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    public BlockState withMirror(BlockState state, Mirror mirror)
    {
        return state.getStateFromStack(mirror.toRotation(state.getValue(FACING)));
    }

    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, FACING, NO_DROP);
    }

    protected BlockPattern getSkeletonPattern()
    {
        if (this.skeletonPattern == null)
        {
            // The rows read "   ", "###" and "~#~": each '#' must be soul sand and each '~' must
            // have air material, while the blank row has no where clause.
            this.skeletonPattern = PatternBuilder.start().aisle("   ", "###", "~#~").where('#', CachedBlockInfo.forPredicate(BlockMatcher.ofBlock(Blocks.SOUL_SAND))).where('~', CachedBlockInfo.forPredicate(MaterialMatcher.ofMaterial(Block2.AIR))).build();
        }

        return this.skeletonPattern;
    }

    protected BlockPattern getWitherPattern()
    {
        if (this.witherPattern == null)
        {
            // Uses the same layout as the skeleton pattern, except that the first row '^^^' must
            // pass WITHER_CHECK, which means three type-1 skulls.
            this.witherPattern = PatternBuilder.start().aisle("^^^", "###", "~#~").where('#', CachedBlockInfo.forPredicate(BlockMatcher.ofBlock(Blocks.SOUL_SAND))).where('^', WITHER_CHECK).where('~', CachedBlockInfo.forPredicate(MaterialMatcher.ofMaterial(Block2.AIR))).build();
        }

        return this.witherPattern;
    }
    
    @Override
    public BlockFaceShape getBlockFaceShape(IBlockAccess blockAccess, BlockState state, BlockPos pos, EnumFacing facing) {
    	return BlockFaceShape.UNDEFINED;
    }
}
