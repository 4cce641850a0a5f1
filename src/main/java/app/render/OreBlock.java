/*
 * Building block whose drop count is always 3 and whose drop item is always Items.ORE_DROP,
 * whatever the random source or fortune value.
 */
package app.render;

import java.util.Random;

public class OreBlock extends Block {
    public OreBlock() {
        super(Block2.WOOD_PLANKS);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int quantityDropped(Random random) {
        return 3;
    }

    @Override
    public Item getItemDropped(BlockState blockState, Random random, int i) {
        return Items.ORE_DROP;
    }

}
