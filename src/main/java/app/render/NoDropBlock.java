package app.render;

import java.util.Random;

/**
 * A block that drops nothing when broken: no items, and the air item as its type.
 */
public class NoDropBlock extends Block
{
    public NoDropBlock(Block2 par1)
    {
        super(par1);
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    @Override
    public int quantityDropped(Random par1Random)
    {
        return 0;
    }

    @Override
    public Item getItemDropped(BlockState iBlockState, Random rand, int fortune)
    {
    	return Items.AIR;
    }
}
