// Stand-in for the game's digging tool, a pickaxe or shovel here (host class missing from the first commit, which
// names none): it digs the blocks of its materials at its speed. Axes are DiggerItem, which the first commit reads.
package app.render;

import java.util.Arrays;
import java.util.List;

public class ToolItem extends Item {
    public static final Block2[] PICKAXE_MATERIALS = {Block2.STONE, Block2.COBBLESTONE, Block2.STONE_BRICKS, Block2.ANVIL_BLOCK, Block2.ICE_BLOCK};
    public static final Block2[] SHOVEL_MATERIALS = {Block2.GRASS_BLOCK, Block2.DIRT, Block2.SAND, Block2.SNOW_BLOCK, Block2.CLAY_BLOCK};
    private final float efficiency;
    private final List<Block2> effectiveOn;

    /** A tool digging the blocks of those materials at the given speed, others at a hand's. */
    public ToolItem(float efficiency, Block2... effectiveOn) {
        this.efficiency = efficiency;
        this.effectiveOn = Arrays.asList(effectiveOn);
        this.maxStackSize = 1;
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return this.effectiveOn.contains(state.getBlock().blockMaterial) ? this.efficiency : 1.0F;
    }
}
