/*
 * Renders block-like item stacks by loading stack data into reusable dummy tiles and passing them
 * to the block-entity dispatcher, and draws shields and skulls directly. The static block creates
 * one shulker box entity per dye colour before building the single INSTANCE. The dummy tiles are
 * fields reused on every call, so each call overwrites the state left by the previous stack.
 */
package app.render;

import com.mojang.authlib.GameProfile;

import org.apache.commons.lang3.StringUtils;

public class ItemStackRenderer {
    /**
     * Sixteen slots, one per dye colour metadata, filled by the static block.
     */
    private static final ShulkerBoxBlockEntity[] shulkerBoxes = new ShulkerBoxBlockEntity[16];
    public static ItemStackRenderer INSTANCE;
    private final ChestTileEntity basicChestItem = new ChestTileEntity(ChestBlock.ChestType.BASIC);
    private final ChestTileEntity trapChestItem = new ChestTileEntity(ChestBlock.ChestType.TRAP);
    private final ChestTile enderChestItem = new ChestTile();
    private final BannerBlockEntity shulkerBoxItem = new BannerBlockEntity();
    private final ColoredTileEntity bannerItem = new ColoredTileEntity();
    private final SkullBlockEntity skullItem = new SkullBlockEntity();
    private final ShieldModel conduitItem = new ShieldModel();

    public void renderItem(ItemStack stack) {
        // Renders with a partialTicks of 1.0.
        this.renderItemStack(stack, 1.0F);
    }

    public void renderItemStack(ItemStack stack, float partialTicks) {
        Item item = stack.getItem();
        // Branch order matters: the final else takes every item not matched earlier and draws the
        // basic chest.
        if (item == Items.BANNER) {
            this.shulkerBoxItem.loadFromItem(stack, false);
            BlockEntityRenderDispatcher.instance.renderTileEntityAtScaled(this.shulkerBoxItem, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
        } else if (item == Items.BED) {
            this.bannerItem.setColorFromItem(stack);
            BlockEntityRenderDispatcher.instance.renderTileEntityAt(this.bannerItem, 0.0D, 0.0D, 0.0D, 0.0F);
        } else if (item == Items.SHIELD) {
            // With a BlockEntityTag sub-compound, the texture comes from the pattern registry,
            // keyed by the pattern data just loaded; without one, the default shield texture is
            // bound.
            if (stack.getSubCompound("BlockEntityTag") != null) {
                this.shulkerBoxItem.loadFromItem(stack, true);
                Minecraft2.getInstance().getTextureManager().bindTexture(ShieldTextures.PATTERN_REGISTRY.getTextureLocation(this.shulkerBoxItem.getPatternKey(), this.shulkerBoxItem.getPatternTypes(), this.shulkerBoxItem.getPatternColors()));
            } else { Minecraft2.getInstance().getTextureManager().bindTexture(ShieldTextures.DEFAULT_TEXTURE); }

            GlState.pushMatrix();
            // Flips y and z before the shield model draws.
            GlState.scale(1.0F, -1.0F, -1.0F);
            this.conduitItem.renderShield();
            GlState.popMatrix();
        } else if (item == Items.SKULL) {
            GameProfile profile = null;
            if (stack.hasTagCompound()) {
                CompoundTag tag = stack.getTagCompound();
                // A SkullOwner of type 10 is read as a compound; a non-blank one of type 8 is
                // expanded through fillProfile and written back as a compound, so later calls for
                // this stack take the compound path.
                if (tag.hasKey("SkullOwner", 10)) { profile = NBTUtil.readGameProfile(tag.getCompoundTag("SkullOwner")); }
                    else if (tag.hasKey("SkullOwner", 8) && !StringUtils.isBlank(tag.getString("SkullOwner"))) {
                        profile = SkullBlockEntity.fillProfile(new GameProfile(null, tag.getString("SkullOwner")));
                        tag.removeTag("SkullOwner");
                        tag.setTag("SkullOwner", NBTUtil.writeGameProfile(new CompoundTag(), profile));
                }
            }

            // Whenever the stack has a tag, the profile is read again from the SkullOwner
            // compound, replacing any value set above.
            if (stack.tagCompound != null) {
                profile = NBTUtil.readGameProfile(stack.tagCompound.getCompoundTag("SkullOwner"));
            }

            // Nothing is drawn until a skull renderer instance exists; the stack metadata is
            // passed through to renderSkull.
            if (SkullRenderer2.instance != null) {
                GlState.pushMatrix();
                GlState.enableColorMaterial();
                GlState.enableAlpha();
                SkullRenderer2.instance.renderSkull(0.0F, 0.0F, 0.0F, EnumFacing.UP, 180.0F, stack.getMetadata(), profile, -1, 0.0F);
                GlState.disableColorMaterial();
                GlState.popMatrix();
            }
        } else if (item == Item.getItemFromBlock(Blocks.ENDER_CHEST)) {
            BlockEntityRenderDispatcher.instance.renderTileEntityAtScaled(this.enderChestItem, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
        } else if (item == Item.getItemFromBlock(Blocks.TRAPPED_CHEST)) {
            BlockEntityRenderDispatcher.instance.renderTileEntityAtScaled(this.trapChestItem, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
        } else if (Block.getBlockFromItem(item) instanceof ShulkerBoxBlock) {
            // Picks the preloaded shulker box entity by the item's colour metadata.
            BlockEntityRenderDispatcher.instance.renderTileEntityAtScaled(shulkerBoxes[ShulkerBoxBlock.getColor(item).getMetadata()], 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
        } else { BlockEntityRenderDispatcher.instance.renderTileEntityAtScaled(this.basicChestItem, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks); }
    }

    static {
        // Runs before INSTANCE is created, so the array is full before any instance can use it.
        for (EnumDyeColor color : EnumDyeColor.values()) { shulkerBoxes[color.getMetadata()] = new ShulkerBoxBlockEntity(color); }
        INSTANCE = new ItemStackRenderer();
    }
}
