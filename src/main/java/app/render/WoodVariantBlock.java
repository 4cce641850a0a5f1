package app.render;

import java.util.Random;

/**
 * Slab whose state carries a plank VARIANT. Single slabs also carry HALF, while double slabs do
 * not, so every use of HALF is guarded by isDouble().
 */
public abstract class WoodVariantBlock extends SlabBlock {

    public static final EnumProperty<Planks.PlanksType> VARIANT = EnumProperty.create("variant", Planks.PlanksType.class);

    public WoodVariantBlock() {
        super(Block2.WOOD_PLANKS);
        BlockState iblockstate = this.blockState.getBaseState();

        // Double slabs have no HALF in their state container (see createBlockState), so HALF is
        // only set on single slabs.
        if (!this.isDouble()) {
            iblockstate = iblockstate.withValue(HALF, SlabBlock.SlabHalf.BOTTOM);
        }

        this.setDefaultState(iblockstate.withValue(VARIANT, Planks.PlanksType.OAK));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public MapColor getMapColor(BlockState state, IBlockAccess worldIn, BlockPos pos) {
        return state.getValue(VARIANT).getMapColor();
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        // Every variant and both halves drop the same item; the variant is carried by
        // getDamageValue.
        return Item.getItemFromBlock(Blocks.WOODEN_SLAB);
    }

    /**
     * Returns the stack taken with pick block.
     */
    @Override
    public ItemStack getPickBlock(World worldIn, BlockPos pos, BlockState state) {
        return new ItemStack(Blocks.WOODEN_SLAB, 1, state.getValue(VARIANT).getMetadata());
    }

    @Override
    public String getVariantName(int meta) {
        return super.getTranslationKey() + '.' + Planks.PlanksType.byMetadata(meta).getUnlocalizedName();
    }

    @Override
    public IProperty<?> getVariantProperty() {
        return VARIANT;
    }

    @Override
    public Comparable<?> getTypeForItem(ItemStack stack) {
        // Only the low three bits pick the variant, as in getStateFromMeta; bit 8 is the half
        // flag.
        return Planks.PlanksType.byMetadata(stack.getItemDamage() & 7);
    }

    /**
     * Adds one stack for each plank type to the list.
     */
    @Override
    public void getSubBlocks(CreativeTabs tab, NonNullList<ItemStack> list) {
        for (Planks.PlanksType plankType : Planks.PlanksType.values()) {
            list.add(new ItemStack(this, 1, plankType.getMetadata()));
        }
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getStateFromMeta(int meta) {
        // Metadata layout: bits 0-2 are the variant and bit 8 means the top half on single slabs.
        // For example, meta 9 gives variant 1, TOP.
        BlockState iblockstate = this.getDefaultState().withValue(VARIANT, Planks.PlanksType.byMetadata(meta & 7));

        if (!this.isDouble()) {
            iblockstate = iblockstate.withValue(HALF, (meta & 8) == 0 ? SlabBlock.SlabHalf.BOTTOM : SlabBlock.SlabHalf.TOP);
        }

        return iblockstate;
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state) {
        int i = 0;
        i = i | state.getValue(VARIANT).getMetadata();

        // Must mirror getStateFromMeta. Double slabs never set bit 8.
        if (!this.isDouble() && state.getValue(HALF) == SlabBlock.SlabHalf.TOP) {
            i |= 8;
        }

        return i;
    }

    /**
     * Gets the metadata of the item this Block drops.
     */
    @Override
    public int getDamageValue(BlockState state) {
        return state.getValue(VARIANT).getMetadata();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // The property set depends on isDouble(). The constructor and both meta conversions must
        // branch the same way.
        return this.isDouble() ? new BlockStateContainer(this, VARIANT) : new BlockStateContainer(this, HALF, VARIANT);
    }
}
