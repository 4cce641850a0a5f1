/*
 * Decorative tile-entity block three quarters of a block high. On the server it opens its tile's
 * GUI, it copies a placed stack's custom name into its tile, and it shows particles flying from
 * nearby bookshelves to a point above it.
 */
package app.render;

import java.util.Random;

public class EnchantingTableBlock extends AbstractTileBlock
{
    /**
     * Spans the full width but is only 0.75 high, which is why isFullCube and isOpaqueCube return
     * false.
     */
    protected static final AxisAlignedBB boundingBox =  new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.75D, 1.0D);

    protected EnchantingTableBlock()
    {
        super(Block2.DIRT, MapColor.RED);
        setLightOpacity(0);
        setCreativeTab(CreativeTabs.DECORATIONS);
    }
    
    @Override
    public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess source, BlockPos pos)
    {
        return boundingBox;
    }

    @Override
    public boolean isFullCube(BlockState state)
    {
        return false;
    }

    @Override
    public void randomDisplayTick(BlockState state, World world, BlockPos pos, Random random)
    {
        super.randomDisplayTick(state, world, pos, random);

        // l walks the x offset and x0 the z offset from -2 to 2. In rows -1 to 1, x0 jumps from -1
        // to 2, skipping the inner 3x3, so only the 16 cells of the ring at distance two are
        // checked.
        for (int l = -2; l <= 2; ++l)
        {
            for (int x0 = -2; x0 <= 2; ++x0)
            {
                if (l > -2 && l < 2 && x0 == -1)
                {
                    x0 = 2;
                }

                // Each ring cell gets a 1 in 16 chance per call. zOffset then checks it at the
                // table's own height and one block up.
                if (random.nextInt(16) == 0)
                {
                    for (int zOffset = 0; zOffset <= 1; ++zOffset)
                    {
                        if (world.getBlockState(pos.add(l, zOffset, x0)).getBlock() == Blocks.BOOKSHELF)
                        {
                            // Integer division truncates toward zero, so this tests the cell
                            // halfway to the shelf: offset (2, -1) gives (1, 0). A non-air block
                            // there stops the check for this column.
                            if (!world.isAirBlock(pos.add(l / 2, 0, x0 / 2)))
                            {
                                break;
                            }

                            // Particles start two blocks above the centre, with a velocity
                            // pointing roughly at the shelf offset and jittered by up to half a
                            // block.
                            world.spawnParticle(EnumParticleTypes.ENCHANTMENT_TABLE, pos.getX() + 0.5, pos.getY() + 2.0, pos.getZ() + 0.5, l + random.nextFloat() - 0.5, zOffset - random.nextFloat() - 1.0F, x0 + random.nextFloat() - 0.5, new int[0]);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }

    @Override
    public BlockRenderType getRenderType(BlockState iBlockState)
    {
        return BlockRenderType.MODEL;
    }

    /**
     * Returns a new instance of this block's tile entity.
     */
    @Override
    public TileEntity createNewTileEntity(World world, int par2)
    {
        return new EnchantingTableTile();
    }

    /**
     * Called when the block is activated by a player.
     */
    @Override
    public boolean onBlockActivated(World world, BlockPos blockPos, BlockState blockState, AbstractPlayerEntity playerIn, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // On the remote side the click is only reported as handled. The GUI is opened where
        // isRemote is false, and true is returned in both cases.
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            TileEntity tileentity = world.getTileEntity(blockPos);

            if (tileentity instanceof EnchantingTableTile)
            {
            	playerIn.openWorkbenchGui((EnchantingTableTile)tileentity);
            }

            return true;
        }
    }

    /**
     * Called after the block has been placed; copies the stack's custom name to the tile entity.
     */
    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        super.onBlockPlacedBy(world, pos, state, placer, stack);

        if (stack.hasDisplayName())
        {
            TileEntity tileentity = world.getTileEntity(pos);

            if (tileentity instanceof EnchantingTableTile)
            {
                ((EnchantingTableTile)tileentity).setCustomName(stack.getDisplayName());
            }
        }
    }
    
    @Override
    public BlockFaceShape getBlockFaceShape(IBlockAccess blockAccess, BlockState blockState, BlockPos blockPos, EnumFacing facing)
    {
        return facing == EnumFacing.DOWN ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }
}
