// Stand-in for the game's DiggerItem, a digging tool (host class missing from the first commit).
package app.render;

import java.util.Arrays;
import java.util.List;

public class DiggerItem extends Item {
    public static final Block2[] PICKAXE_MATERIALS = {Block2.STONE, Block2.COBBLESTONE, Block2.STONE_BRICKS, Block2.ANVIL_BLOCK, Block2.ICE_BLOCK};
    public static final Block2[] SHOVEL_MATERIALS = {Block2.GRASS_BLOCK, Block2.DIRT, Block2.SAND, Block2.SNOW_BLOCK, Block2.CLAY_BLOCK};
    public static final Block2[] AXE_MATERIALS = {Block2.WOOD_PLANKS, Block2.BOOKSHELF, Block2.PUMPKIN, Block2.MELON};
    private final float efficiency;
    private final List<Block2> effectiveOn;

    /** A tool digging the blocks of those materials at the given speed, others at a hand's. */
    public DiggerItem(float efficiency, Block2... effectiveOn) {
        this.efficiency = efficiency;
        this.effectiveOn = Arrays.asList(effectiveOn);
        this.maxStackSize = 1;
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return this.effectiveOn.contains(state.getBlock().blockMaterial) ? this.efficiency : 1.0F;
    }
}
