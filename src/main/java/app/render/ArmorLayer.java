/*
 * Draws the armor worn in the chest, legs, feet and head slots of a living entity as a render
 * layer. renderLayer decides whether to draw at all and then calls renderArmorPiece once per slot.
 * Each piece picks the inner or outer model, copies the parent renderer's pose into it, lets the
 * subclass choose visible parts, binds a texture, tints and draws, then adds the enchantment glint
 * when the stack has an effect. Subclasses fill innerModel and outerModel in initArmor, which the
 * constructor calls, and texture locations live in one static cache shared by every instance.
 */
package app.render;

import com.google.common.collect.Maps;

import java.util.Map;

public abstract class ArmorLayer<T extends ModelBase> implements EntityLayer<LivingEntity>
{
    protected static final ResourceLocation ENCHANTED_GLINT_TEXTURE = new ResourceLocation("textures/misc/enchanted_item_glint.png");
    /**
     * Model used for the leg slot; assigned by initArmor.
     */
    protected T innerModel;
    /**
     * Model used for the chest, feet and head slots; assigned by initArmor.
     */
    protected T outerModel;
    private final LivingEntityRenderer<?> renderer;
    /**
     * The four colour factors are all 1.0, so multiplying a tint by them leaves it unchanged.
     */
    private final float colorRed = 1.0F;
    private final float colorGreen = 1.0F;
    private final float colorBlue = 1.0F;
    private final float colorAlpha = 1.0F;
    private boolean glintRendered;
    /**
     * Maps a full texture path string to its ResourceLocation; being static, it is shared by every
     * armor layer and by both lookup methods.
     */
    private static final Map<String, ResourceLocation> armorLocationCache = Maps.newHashMap();

    public ArmorLayer(LivingEntityRenderer<?> renderer)
    {
        this.renderer = renderer;
        // Runs the subclass hook during construction, before subclass field initialisers have run,
        // so overrides should only assign the model fields.
        initArmor();
    }

    @Override
    public void renderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
    	// Armor is drawn only when the friends-only filter is on and the entity is neither the
    	// local player nor a friend, or the custom model module is off, or its mode is Mini; in
    	// every other case this layer draws nothing.
    	if(CustomModel.onlyMeAndFriends.getValue() && entity != Minecraft2.getInstance().player && !(Client.instance.friends.isFriend(entity.getName()) && CustomModel.onlyMeAndFriends.getValue())
    			|| !Client.instance.moduleManager.customModel.isEnabled()
    			|| CustomModel.mode.value.equals("Mini")) {
            // Each slot is handled independently; slots without matching armor are skipped inside
            // renderArmorPiece.
            renderArmorPiece(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EquipmentSlot.CHEST);
            renderArmorPiece(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EquipmentSlot.LEGS);
            renderArmorPiece(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EquipmentSlot.FEET);
            renderArmorPiece(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EquipmentSlot.HEAD);
    	}
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return false;
    }

    private void renderArmorPiece(LivingEntity entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale, EquipmentSlot slotIn)
    {
        ItemStack itemstack = entityLivingBaseIn.getItemBySlot(slotIn);

        // Only ArmorItem stacks are drawn, and only in the slot the item declares, so armor
        // sitting in a different slot is skipped.
        if (itemstack.getItem() instanceof ArmorItem)
        {
            ArmorItem itemarmor = (ArmorItem)itemstack.getItem();

            if (itemarmor.getSlot() == slotIn)
            {
                // Legs use innerModel and every other slot outerModel; modifyModel may then swap
                // it when an armor model override exists.
                T model = getModelForSlot(slotIn);
                if (RenderDispatch.armorModelOverride.exists()) {
                    model = modifyModel(model);
                }

                // Copying the parent model's attributes first keeps the armor posed like the body
                // it covers; setLivingAnimations then applies this frame's limb motion.
                model.copyModelAttributes(this.renderer.getModel2());
                model.setLivingAnimations(entityLivingBaseIn, limbSwing, limbSwingAmount, partialTicks);
                // The subclass hides every part except the ones this slot covers.
                setPartVisibility(model, slotIn);
                boolean innerLayer = usesInnerModel(slotIn);

                // A texture is bound here unless overrides are enabled and one matches this stack
                // and slot; in that case this method binds nothing.
                if (!GlCapabilities.isOverrideEnabled() || !ArmorOverrides.matches(itemstack, slotIn, null))
                {
                    // With a texture override registered, the location comes from
                    // getArmorResource, which parses a domain from the material name and lets the
                    // override rewrite the path; otherwise the cached local path is used.
                    if (RenderDispatch.armorTextureOverride.exists()) {
                        this.renderer.bindTexture(this.getArmorResource(entityLivingBaseIn, itemstack, slotIn, null));
                    } else {
                        this.renderer.bindTexture(getArmorLocation(itemstack, itemarmor, innerLayer));
                    }
                }

                switch (itemarmor.getMaterial())
                {
                    // Leather is tinted with the stack's colour and drawn, then falls through
                    // without a break into the shared case, so the model is drawn a second time
                    // untinted.
                    case LEATHER:
                        int armorColor = itemarmor.getColor(itemstack);
                        // Unpacks 0xRRGGBB into 0..1 factors; for example 0xA06540 gives red
                        // 160/255 ≈ 0.63, green 101/255 ≈ 0.40, blue 64/255 ≈ 0.25.
                        float red = (float)(armorColor >> 16 & 255) / 255.0F;
                        float green = (float)(armorColor >> 8 & 255) / 255.0F;
                        float blue = (float)(armorColor & 255) / 255.0F;
                        GlState.color(this.colorRed * red, this.colorGreen * green, this.colorBlue * blue, this.colorAlpha);
                        model.renderModel(entityLivingBaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

                        // the plain layer is drawn again below, over the overlay texture unless an override supplied it
                        if (!GlCapabilities.isOverrideEnabled() || !ArmorOverrides.matches(itemstack, slotIn, "overlay"))
                        {
                            this.renderer.bindTexture(getArmorLocation(itemstack, itemarmor, innerLayer, "overlay"));
                        }

                    case CHAIN:
                    case IRON:
                    case GOLD:
                    case DIAMOND:
                    case NETHERITE:
                        // Full white, since all four colour fields are 1.0, which also clears any
                        // leather tint set above.
                        GlState.color(this.colorRed, this.colorGreen, this.colorBlue, this.colorAlpha);
                        model.renderModel(entityLivingBaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
                    // Materials not listed draw no model.
                    default:
                }

                // The glint is skipped when the stack has no effect, or when overrides are enabled
                // and matchesGlint returns true.
                if (!this.glintRendered && itemstack.hasEffect() && !(GlCapabilities.isOverrideEnabled() && ArmorOverrides.matchesGlint(entityLivingBaseIn, itemstack, model, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale)))
                {
                    renderGlint(this.renderer, entityLivingBaseIn, model, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
                }
            }
        }
    }

    /**
     * Returns the unmodified model for a slot; during rendering modifyModel may still replace it.
     */
    public T getModelForSlot(EquipmentSlot slotIn)
    {
        return usesInnerModel(slotIn) ? innerModel : outerModel;
    }

    private boolean usesInnerModel(EquipmentSlot slotIn)
    {
        // Only leg armor uses the inner model and the layer-2 texture.
        return slotIn == EquipmentSlot.LEGS;
    }

    /**
     * Draws the enchantment shimmer over a model that was just rendered, in two additive passes
     * that scroll a scaled, rotated glint texture.
     */
    public static void renderGlint(LivingEntityRenderer<?> renderer, LivingEntity entity, ModelBase model, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Skipped entirely when both the glint capability and Lang.skipGlint are on.
        if (!((GlCapabilities.isGlintEnabled() && Lang.skipGlint)))
        {
            // Elapsed ticks plus the frame fraction give a smoothly growing scroll value.
            float time = (float)entity.ticksAlive + partialTicks;
            renderer.bindTexture(ENCHANTED_GLINT_TEXTURE);

            if (GlCapabilities.isGlintEnabled())
            {
                VaoBinder.bind();
            }

            Minecraft2.getInstance().packetDispatcher.setRenderLock(true);
            GlState.enableAlpha();
            // An OpenGL equal depth test with depth writes off lets the glint cover only pixels
            // whose depth matches the model already drawn, without changing the depth buffer.
            GlState.depthFunc(514);
            GlState.depthMask(false);
            GlState.color(0.5F, 0.5F, 0.5F, 1.0F);

            // Pass 0 rotates the texture by 30 degrees and scrolls 0.02 units per tick; pass 1
            // rotates by -30 and scrolls 0.08, so at time 100 the offsets are 2.0 and 8.0.
            for (int i = 0; i < 2; ++i)
            {
                GlState.enableBlend();
                GlState.blendFunc(GlState.SourceFactor.SRC_COLOR, GlState.DestFactor.ONE);
                GlState.color(0.38F, 0.19F, 0.608F, 1.0F);
                // Transforms until the switch back to the modelview matrix act on texture
                // coordinates, not geometry.
                GlState.matrixMode(5890);
                GlState.loadIdentity();
                GlState.scale(0.33333334F, 0.33333334F, 0.33333334F);
                GlState.rotate(30.0F - (float)i * 60.0F, 0.0F, 0.0F, 1.0F);
                GlState.translate(0.0F, time * (0.001F + (float)i * 0.003F) * 20.0F, 0.0F);
                GlState.matrixMode(5888);
                model.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
                // Blending goes back to plain replace after each pass; the next pass sets the
                // additive function again.
                GlState.blendFunc(GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
            }

            // The texture matrix is reset to identity so later draws are not shifted by the last
            // pass.
            GlState.matrixMode(5890);
            GlState.loadIdentity();
            GlState.matrixMode(5888);
            GlState.disableBlend();
            GlState.depthMask(true);
            // Restores depth writes and the usual less-or-equal depth test.
            GlState.depthFunc(515);
            GlState.enableLighting();
            // Releases the render lock taken before the passes.
            Minecraft2.getInstance().packetDispatcher.setRenderLock(false);

            if (GlCapabilities.isGlintEnabled())
            {
                VaoBinder.unbind();
            }
        }
    }

    private ResourceLocation getArmorLocation(ItemStack stack, ArmorItem item, boolean legSlot)
    {
        return getArmorLocation(stack, item, legSlot, (String)null);
    }

    private ResourceLocation getArmorLocation(ItemStack stack, ArmorItem item, boolean legSlot, String type)
    {
        // Netherite items are named directly and other materials use their own name; for a
        // material named diamond, leggings with no type give
        // textures/models/armor/diamond_layer_2.png and boots with type overlay give
        // diamond_layer_1_overlay.png.
        String materialName = ModUtils.isNetheriteItem(stack) ? "netherite" : item.getMaterial().getName();
        String path = ("textures/models/armor/" + materialName + "_layer_" + (legSlot ? 2 : 1) + (type == null ? "" : "_" + type) + ".png");
        // computeIfAbsent builds each ResourceLocation once per distinct path.
        return armorLocationCache.computeIfAbsent(path, ResourceLocation::new);
    }

    protected abstract void initArmor();

    /**
     * Implementations decide which model parts are visible for the slot.
     */
    protected abstract void setPartVisibility(T model, EquipmentSlot slotIn);

    /**
     * Hook applied only when an armor model override exists; by default it returns the model
     * unchanged.
     */
    protected T modifyModel(T t) {
        return t;
    }

    /**
     * The stack must hold an ArmorItem, since the item is cast without a check. A material name
     * with a colon is split at the first one: mymod:steel in the chest slot gives
     * mymod:textures/models/armor/steel_layer_1.png, and without a colon the domain is minecraft.
     */
    public ResourceLocation getArmorResource(Entity entity, ItemStack stack, EquipmentSlot slot, String type)
    {
        ArmorItem item = (ArmorItem)stack.getItem();
        String texture = item.getMaterial().getName();
        String domain = "minecraft";
        int idx = texture.indexOf(':');

        if (idx != -1)
        {
            domain = texture.substring(0, idx);
            texture = texture.substring(idx + 1);
        }

        String path = String.format("%s:textures/models/armor/%s_layer_%d%s.png", domain, texture, (this.usesInnerModel(slot) ? 2 : 1), type == null ? "" : String.format("_%s", type));

        // The override may replace the path, and the location is cached under that final path.
        if (RenderDispatch.armorTextureOverride.exists()) {
            path = RenderDispatch.applyOverride(RenderDispatch.armorTextureOverride, entity, stack, path, slot, type);
        }

        // Same cache as getArmorLocation, keyed here by the domain-qualified path.
        ResourceLocation resourcelocation = armorLocationCache.get(path);

        if (resourcelocation == null)
        {
            resourcelocation = new ResourceLocation(path);
            armorLocationCache.put(path, resourcelocation);
        }

        return resourcelocation;
    }

}
