/*
 * Makes a randomly ticking snow block that drops four snowballs and turns to air once the block
 * light at its position is above 11.
 */
package app.render;

import java.util.Random;

public class SnowBlock extends Block
{
    protected SnowBlock()
    {
        super(Block2.SNOW_BLOCK);
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTabs.TAB_2);
    }

    public Item getItemDropped(BlockState state, Random random, int fortune)
    {
        return Items.SNOWBALL;
    }

    public int quantityDropped(Random random)
    {
        return 4;
    }

    public void updateTick(World world, BlockPos pos, BlockState state, Random random)
    {
        // Only block light is checked here, not sky light.
        if (world.getLightFor(EnumSkyBlock.BLOCK, pos) > 11)
        {
            this.dropBlockAsItem(world, pos, world.getBlockState(pos), 0);
            world.setBlockToAir(pos);
        }
    }
}
