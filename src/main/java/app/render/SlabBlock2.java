/*
 * A slab block with a single DEFAULT variant, whose subclasses choose between a half slab and a
 * double slab. Only the half slab adds the top/bottom HALF property. isDouble decides the state
 * container, the default state and the metadata, and every method that touches HALF checks it
 * first. Whatever the state, the block drops and picks as a Blocks.SLAB item.
 */
package app.render;

import java.util.Random;

public abstract class SlabBlock2 extends SlabBlock {
    public static final EnumProperty<SlabBlock2.SlabVariant> VARIANT = EnumProperty.<SlabBlock2.SlabVariant>create("variant", SlabBlock2.SlabVariant.class);

    public SlabBlock2() {
        super(Block2.DIRT, MapColor.MAGENTA);
        BlockState blockstate = this.blockState.getBaseState();

        // HALF is only registered for half slabs, so it is set only when isDouble is false.
        if (!this.isDouble()) {
            blockstate = blockstate.withValue(HALF, SlabBlock.SlabHalf.BOTTOM);
        }

        this.setDefaultState(blockstate.withValue(VARIANT, SlabBlock2.SlabVariant.DEFAULT));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return Item.getItemFromBlock(Blocks.SLAB);
    }

    @Override
    public ItemStack getPickBlock(World world, BlockPos pos, BlockState state) {
        return new ItemStack(Blocks.SLAB);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        BlockState iblockstate = this.getDefaultState().withValue(VARIANT, SlabBlock2.SlabVariant.DEFAULT);

        if (!this.isDouble()) {
            // Only bit 8 is read: meta 8 through 15 gives TOP, and 0 through 7 gives BOTTOM.
            // Double slabs ignore meta entirely.
            iblockstate = iblockstate.withValue(HALF, (meta & 8) == 0 ? SlabBlock.SlabHalf.BOTTOM : SlabBlock.SlabHalf.TOP);
        }

        return iblockstate;
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int i = 0;

        // Returns 8 for a top half slab and 0 otherwise, so a double slab always encodes as 0.
        if (!this.isDouble() && state.getValue(HALF) == SlabBlock.SlabHalf.TOP) {
            i |= 8;
        }
        return i;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // The container's property set must match the properties the constructor and
        // getStateFromMeta set for each subclass.
        return this.isDouble() ? new BlockStateContainer(this, VARIANT) : new BlockStateContainer(this, HALF, VARIANT);
    }

    @Override
    public String getVariantName(int meta) {
        // meta is ignored, and every variant shares the block's translation key.
        return super.getTranslationKey();
    }

    @Override
    public IProperty<?> getVariantProperty() {
        return VARIANT;
    }

    @Override
    public Comparable<?> getTypeForItem(ItemStack stack) {
        // Any stack maps to DEFAULT, the only variant there is.
        return SlabBlock2.SlabVariant.DEFAULT;
    }

    public static class DoubleSlabBlock extends SlabBlock2 {
        @Override
        public boolean isDouble() {
            return true;
        }
    }

    public static class HalfSlabBlock extends SlabBlock2 {
        @Override
        public boolean isDouble() {
            return false;
        }
    }

    public static enum SlabVariant implements IStringSerializable {
        DEFAULT;

        @Override
        public String getName() {
            return "default";
        }
    }
}
