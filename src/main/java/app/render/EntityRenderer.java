package app.render;

import javax.annotation.Nullable;

/**
 * Base rendering class for an entity.
 * @param <T> the type of entity rendered
 */
public abstract class EntityRenderer<T extends Entity> implements RendererHandle {

    /** Texture drawn beneath entities as their shadow. */
    private static final ResourceLocation SHADOW_TEXTURE = new ResourceLocation("textures/misc/shadow.png");

    /** The {@link EntityRenderDispatcher} rendering this {@link Entity} */
    protected final EntityRenderDispatcher renderManager;

    /** Defines the size of an entity's shadow when rendered */
    public float shadowSize;

    /** Multiplier applied to the opacity of an entity's shadow. */
    protected float shadowOpacity = 1.0F;

    /** Whether this renderer draws entities in the team colored outline mode */
    protected boolean outlineEnabled;

    /** Shared tessellator that draws the vertices written into {@link #BUFFER}. */
    private static final BufferHolder TESSELLATOR = BufferHolder.getShared();

    /** Buffer the vertices are written into before drawing. */
    private static final BufferBuilder BUFFER = TESSELLATOR.getBuffer();

    /**
     * Returned by getEntityClass; it is null until setEntityClass is called.
     */
    private Class overrideClass = null;

    /**
     * When this is non-null, bindEntityTexture binds it instead of the result of getEntityTexture.
     */
    private ResourceLocation overrideTexture = null;

    protected EntityRenderer(EntityRenderDispatcher renderManager) {
        this.renderManager = renderManager;
    }

    /**
     * Switches the outline mode of this renderer.
     * @param outlineEnabled whether entities are rendered in the outline mode
     */
    public void setOutlineEnabled(boolean outlineEnabled) {
        this.outlineEnabled = outlineEnabled;
    }

    /**
     * Returns whether or not the specified entity ought to be rendered if the bounding box is inside the camera's view as well as distance between the viewing position.
     * @param entity is the instance of the entity being rendered
     * @param camera the camera being used to view a rendered entity
     * @param camX the camera's x placement in the world
     * @param camY the camera's y placement in the world
     * @param camZ the camera's z placement in the world
     * @return `true` if the entity is in range and ignores the frustum check or its box lies in the camera's view
     */
    public boolean shouldRender(T entity, ICamera camera, double camX, double camY, double camZ) {
        // The box grows by 0.5 on every side so entities just outside the frustum edge are still
        // drawn.
        AxisAlignedBB box = entity.getBoundingBox().grow(0.5);
        // A NaN or zero-size box can't be tested, so a 4-block cube around the entity's position
        // is used instead.
        if (box.hasNaN() || box.getAverageEdgeLength() == 0.0) {
            box = new AxisAlignedBB(entity.posX - 2.0, entity.posY - 2.0, entity.posZ - 2.0, entity.posX + 2.0, entity.posY + 2.0, entity.posZ + 2.0);
        }

        // The range check always applies; ignoreFrustumCheck skips only the frustum test.
        return entity.isInRangeOf(camX, camY, camZ) &&
                (entity.ignoreFrustumCheck || camera.isBoundingBoxInFrustum(box));
    }

    /**
     * Renders the passed entity; at this level only its name tag is drawn.
     * @param entity is the entity being rendered
     * @param x the x position the entity is rendered at
     * @param y the y position the entity is rendered at
     * @param z the z position the entity is rendered at
     * @param entityYaw the entity's yaw
     * @param partialTicks partial tick used for interpolation
     */
    public void render(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    	// Nothing is rendered here while the ESP module shows player info for players
    	EspWallHack esp = Client.instance.moduleManager.espWallHack;
        if (esp.isEnabled() && esp.playerInfoSetting.getValue() && esp.playersSetting.getValue()) {
            return;
        }
        // NameTags draws players' tags in place of these.
        if (entity instanceof AbstractPlayerEntity && Client.instance.moduleManager.nameTagsModule.isEnabled()) {
            return;
        }
        // Name tags are skipped in outline mode and while the dispatcher is rendering debug.
        if (!this.outlineEnabled && !this.getRenderManager().renderingDebug) {
            this.renderName(entity, x, y, z);
        }
    }

    /**
     * Returns the color code from the second character of the entity's team name when it exists
     * @param entity the entity whose color is being retrieved
     * @return the color of that code, or white when there is none
     */
    protected int getTeamColor(T entity) {
        int i = 16777215;  // Default is white/uncolored
        ScorePlayerTeam networkplayerinfo = entity.getTeam();
        if (networkplayerinfo != null) {
            String name = ColorFontRenderer.stripFormatting(networkplayerinfo.getName());
            // Names shorter than two characters keep the white default.
            if (name.length() >= 2) {
                i = this.getFontRenderer().getColorCode(name.charAt(1));
            }
        }
        return i;
    }

    /**
     * Renders the entity's display name when {@link #shouldRenderName(Entity)} allows it
     * @param entity the entity whose name is rendered
     * @param x the x placement of the name
     * @param y the y placement of the name
     * @param z the z placement of the name
     */
    protected void renderName(T entity, double x, double y, double z) {
        if (this.shouldRenderName(entity)) {
            this.renderNameTag(entity, entity.getDisplayName().getUnformattedText(), x, y, z, 64);
        }
    }

    /**
     * Returns `true` if the passed entity has a custom name and its always render flag is enabled
     * @param entity the entity whose name may be rendered
     * @return `true` if the passed entity has a custom name and its always render flag is enabled
     */
    protected boolean shouldRenderName(T entity) {
        return entity.hasCustomName() && entity.isCustomNameVisible();
    }

    protected void renderNameTag(T entity, double x, double y, double z, String str, double distance) {
        this.renderNameTag(entity, str, x, y, z, 64);
    }

    /**
     * Used to locate and return an entities texture whenever enabled for rendering
     * @param entity the entity being looked for a texture
     * @return the resource location of the entity's texture
     */
    @Nullable
    public abstract ResourceLocation getEntityTexture(T entity);

    /**
     * Bind the texture of the given entity, or the override texture when one is set
     * @param entity the entity being rendered
     * @return `true` when a texture was bound
     */
    protected boolean bindEntityTexture(T entity) {
        // The override wins even when getEntityTexture returns a texture; false is returned only
        // when both are null.
        ResourceLocation texture = this.getEntityTexture(entity);
        if (this.overrideTexture != null) texture = this.overrideTexture;
        if (texture == null) {
            return false;
        } else {
            this.bindTexture(texture);
            return true;
        }
    }

    public void bindTexture(ResourceLocation location) {
        this.renderManager.world.bindTexture(location);
    }

    /**
     * Renders the burning fire layers over the given entity
     * @param entity the entity that is on fire
     * @param x x position of the entity
     * @param y y position of the entity
     * @param z z position of the entity
     */
    private void renderFireLayer(Entity entity, double x, double y, double z) {
        // Pushed here and popped at the end, so every transform in between applies only to the
        // fire.
        GlState.pushMatrix();
        TextureMap atlas = Minecraft2.getInstance().getTextureMapBlocks();
        TextureAtlasSprite fireLayer0 = atlas.getAtlasSprite("minecraft:blocks/fire_layer_0");
        TextureAtlasSprite fireLayer1 = atlas.getAtlasSprite("minecraft:blocks/fire_layer_1");
        GlState.enableRescaleNormal();
        GlState.translate((float) x, (float) y, (float) z);
        // Quads are sized in units of 1.4 × the entity's width. For width 0.6 and height 1.8,
        // scale is 0.84 and remainingHeight is about 2.14, which gives 5 layers.
        float scale = entity.width * 1.4F;
        GlState.scale(scale, scale, scale);
        float halfWidth = 0.5F;
        float remainingHeight = entity.height / scale;
        float offsetY = (float) (entity.posY - entity.getBoundingBox().minY);
        if (entity instanceof AbstractPlayerEntity player) {
            if (player.isBaby()) {
                GlState.scale(0.5F, 0.5F, 0.5F);
            }
        }
        GlState.rotate(-this.renderManager.renderYaw, 0.0F, 1.0F, 0.0F);
        // The stack moves back 0.3 and then forward 0.02 for each whole unit of remainingHeight.
        GlState.translate(0.0F, 0.0F, -0.3F + (int) remainingHeight * 0.02F);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        float offsetZ = 0.0F;
        int layer = 0;
        // Mode 7 is GL_QUADS, so every four vertices form one quad.
        BUFFER.begin(7, DefaultVertexFormats.POSITION_TEX);

        // Each pass adds a quad 0.45 higher, 10% narrower and 0.03 further forward, and alternates
        // between the two sprites.
        while (remainingHeight > 0.0F) {
            TextureAtlasSprite sprite = layer % 2 == 0 ? fireLayer0 : fireLayer1;
            this.bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
            float minU = sprite.getMinU();
            float minV = sprite.getMinV();
            float maxU = sprite.getMaxU();
            float maxV = sprite.getMaxV();

            // Every other pair of layers is mirrored horizontally
            if (layer / 2 % 2 == 0) {
                float swap = maxU;
                maxU = minU;
                minU = swap;
            }

            BUFFER.pos(halfWidth - 0.0F, 0.0F - offsetY, offsetZ).tex(maxU, maxV).endVertex();
            BUFFER.pos(-halfWidth - 0.0F, 0.0F - offsetY, offsetZ).tex(minU, maxV).endVertex();
            BUFFER.pos(-halfWidth - 0.0F, 1.4F - offsetY, offsetZ).tex(minU, minV).endVertex();
            BUFFER.pos(halfWidth - 0.0F, 1.4F - offsetY, offsetZ).tex(maxU, minV).endVertex();
            remainingHeight -= 0.45F;
            offsetY -= 0.45F;
            halfWidth *= 0.9F;
            offsetZ += 0.03F;
            ++layer;
        }

        // This draws all queued layers in one call; it must run before popMatrix so the transforms
        // still apply.
        TESSELLATOR.upload();
        GlState.disableRescaleNormal();
        GlState.popMatrix();
    }

    /**
     * Renders the shadow positioned over the blocks beneath the passed entity's feet
     * @param entity the entity needing to be rendered
     * @param x x position of the entity
     * @param y y position of the entity
     * @param z z position of the entity
     * @param shadowAlpha determined by distance to the camera (the further away, the more transparent the shadow)
     * @param partialTicks partial tick used to interpolate the entity's position
     */
    private void renderShadowOnBlocks(Entity entity, double x, double y, double z, float shadowAlpha, float partialTicks) {
        // Returns before any GL state is changed, so nothing needs to be restored.
        if (GlCapabilities.isEnabled() && Lang.shadowsDisabled) return;
        GlState.enableBlend();
        GlState.blendFunc(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA);
        this.renderManager.world.bindTexture(SHADOW_TEXTURE);
        World world = this.getWorld();
        // Depth writes are off so overlapping shadow quads don't hide each other; they are turned
        // back on at the end.
        GlState.depthMask(false);
        float shadowSize = this.shadowSize;
        if (entity instanceof MobEntity mob) {
            if (mob.isBaby()) {
                shadowSize *= 0.5F;
            }
        }
        double entityX = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
        double entityY = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
        double entityZ = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
        // The scan covers the shadow's square footprint and reaches from shadowSize below the feet
        // up to the feet's own block. For entityX 10.3 and shadowSize 0.5, x runs from 9 to 10.
        int minX = MathHelper.floor(entityX - shadowSize);
        int maxX = MathHelper.floor(entityX + shadowSize);
        int minY = MathHelper.floor(entityY - shadowSize);
        int maxY = MathHelper.floor(entityY);
        int minZ = MathHelper.floor(entityZ - shadowSize);
        int maxZ = MathHelper.floor(entityZ + shadowSize);
        // These offsets turn world coordinates into render coordinates for renderBlockShadow.
        double offsetX = x - entityX;
        double offsetY = y - entityY;
        double offsetZ = z - entityZ;
        BUFFER.begin(7, DefaultVertexFormats.POSITION_TEX_COLOR);

        for(BlockPos pos : BlockPos.getAllInBoxMutable(new BlockPos(minX, minY, minZ), new BlockPos(maxX, maxY, maxZ))) {
            BlockState blockState = world.getBlockState(pos.down());
            // The shadow lies on the block below each scanned position; invisible blocks and
            // positions with light 3 or less get none.
            if (blockState.getRenderType() != BlockRenderType.INVISIBLE && world.getLight(pos) > 3) {
                this.renderBlockShadow(blockState, x, y, z, pos, shadowAlpha, shadowSize, offsetX, offsetY, offsetZ);
            }
        }

        TESSELLATOR.upload();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.disableBlend();
        GlState.depthMask(true);
    }

    /**
     * @return the world the render manager currently renders
     */
    private World getWorld() {
        return this.renderManager.level;
    }

    /**
     * Renders a shadow above the specified block
     * @param state the current block state
     * @param x the shadow's x position
     * @param y the shadow's y position
     * @param z the shadow's z position
     * @param pos the current block position
     * @param alpha how opaque the shadow will be
     * @param shadowSize how large the shadow is
     * @param offsetX offset from the entity's x to its render x
     * @param offsetY offset from the entity's y to its render y
     * @param offsetZ offset from the entity's z to its render z
     */
    private void renderBlockShadow(BlockState state, double x, double y, double z, BlockPos pos, float alpha, float shadowSize, double offsetX, double offsetY, double offsetZ) {
        if (state.isFullCube()) {
            // Shade loses 0.5 for each block between the entity's render y and the block, is
            // halved, and is then scaled by brightness. With alpha 1, a drop of 1 and brightness
            // 1, shade is 0.25. Negative values draw nothing and values above 1 are clamped.
            double shade = (alpha - (y - (pos.getY() + offsetY)) / 2.0) * 0.5 * this.getWorld().getLightBrightness(pos);
            if (shade >= 0.0) {
                if (shade > 1.0) {
                    shade = 1.0;
                }

                AxisAlignedBB box = state.getBoundingBox(this.getWorld(), pos);
                double minX = pos.getX() + box.minX + offsetX;
                double maxX = pos.getX() + box.maxX + offsetX;
                // Lifted 1/64 above the surface so the quad doesn't z-fight with it.
                double top = pos.getY() + box.minY + offsetY + 1f / 64f;
                double minZ = pos.getZ() + box.minZ + offsetZ;
                double maxZ = pos.getZ() + box.maxZ + offsetZ;
                // The entity's centre maps to 0.5 and ±shadowSize maps to 0 and 1. When x − minX
                // equals shadowSize, u1 is 1.0.
                float u1 = (float)((x - minX) / 2.0 / shadowSize + 0.5);
                float u2 = (float)((x - maxX) / 2.0 / shadowSize + 0.5);
                float v1 = (float)((z - minZ) / 2.0 / shadowSize + 0.5);
                float v2 = (float)((z - maxZ) / 2.0 / shadowSize + 0.5);
                BUFFER.pos(minX, top, minZ).tex(u1, v1).color(1.0F, 1.0F, 1.0F, (float)shade).endVertex();
                BUFFER.pos(minX, top, maxZ).tex(u1, v2).color(1.0F, 1.0F, 1.0F, (float)shade).endVertex();
                BUFFER.pos(maxX, top, maxZ).tex(u2, v2).color(1.0F, 1.0F, 1.0F, (float)shade).endVertex();
                BUFFER.pos(maxX, top, minZ).tex(u2, v1).color(1.0F, 1.0F, 1.0F, (float)shade).endVertex();
            }
        }

    }

    /**
     * Draws the faces of the given box translated by the given position
     * @param box the box to draw
     * @param x the x translation
     * @param y the y translation
     * @param z the z translation
     */
    public static void renderBoundingBox(AxisAlignedBB box, double x, double y, double z) {
        // Draws six faces with outward normals and the depth test off. The translation is set on
        // the shared static buffer, so it must be reset after the upload.
        GlState.disableDepth();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        BUFFER.setTranslation(x, y, z);
        BUFFER.begin(7, DefaultVertexFormats.POSITION_NORMAL);
        BUFFER.pos(box.minX, box.maxY, box.minZ).normal(0.0F, 0.0F, -1.0F).endVertex();
        BUFFER.pos(box.maxX, box.maxY, box.minZ).normal(0.0F, 0.0F, -1.0F).endVertex();
        BUFFER.pos(box.maxX, box.minY, box.minZ).normal(0.0F, 0.0F, -1.0F).endVertex();
        BUFFER.pos(box.minX, box.minY, box.minZ).normal(0.0F, 0.0F, -1.0F).endVertex();
        BUFFER.pos(box.minX, box.minY, box.maxZ).normal(0.0F, 0.0F, 1.0F).endVertex();
        BUFFER.pos(box.maxX, box.minY, box.maxZ).normal(0.0F, 0.0F, 1.0F).endVertex();
        BUFFER.pos(box.maxX, box.maxY, box.maxZ).normal(0.0F, 0.0F, 1.0F).endVertex();
        BUFFER.pos(box.minX, box.maxY, box.maxZ).normal(0.0F, 0.0F, 1.0F).endVertex();
        BUFFER.pos(box.minX, box.minY, box.minZ).normal(0.0F, -1.0F, 0.0F).endVertex();
        BUFFER.pos(box.maxX, box.minY, box.minZ).normal(0.0F, -1.0F, 0.0F).endVertex();
        BUFFER.pos(box.maxX, box.minY, box.maxZ).normal(0.0F, -1.0F, 0.0F).endVertex();
        BUFFER.pos(box.minX, box.minY, box.maxZ).normal(0.0F, -1.0F, 0.0F).endVertex();
        BUFFER.pos(box.minX, box.maxY, box.maxZ).normal(0.0F, 1.0F, 0.0F).endVertex();
        BUFFER.pos(box.maxX, box.maxY, box.maxZ).normal(0.0F, 1.0F, 0.0F).endVertex();
        BUFFER.pos(box.maxX, box.maxY, box.minZ).normal(0.0F, 1.0F, 0.0F).endVertex();
        BUFFER.pos(box.minX, box.maxY, box.minZ).normal(0.0F, 1.0F, 0.0F).endVertex();
        BUFFER.pos(box.minX, box.minY, box.maxZ).normal(-1.0F, 0.0F, 0.0F).endVertex();
        BUFFER.pos(box.minX, box.maxY, box.maxZ).normal(-1.0F, 0.0F, 0.0F).endVertex();
        BUFFER.pos(box.minX, box.maxY, box.minZ).normal(-1.0F, 0.0F, 0.0F).endVertex();
        BUFFER.pos(box.minX, box.minY, box.minZ).normal(-1.0F, 0.0F, 0.0F).endVertex();
        BUFFER.pos(box.maxX, box.minY, box.minZ).normal(1.0F, 0.0F, 0.0F).endVertex();
        BUFFER.pos(box.maxX, box.maxY, box.minZ).normal(1.0F, 0.0F, 0.0F).endVertex();
        BUFFER.pos(box.maxX, box.maxY, box.maxZ).normal(1.0F, 0.0F, 0.0F).endVertex();
        BUFFER.pos(box.maxX, box.minY, box.maxZ).normal(1.0F, 0.0F, 0.0F).endVertex();
        TESSELLATOR.upload();
        BUFFER.setTranslation(0.0, 0.0, 0.0);
        GlState.enableDepth();
    }

    /**
     * Renders shadow and fire layer over the passed entity, the shadow is rendered based on the entity's distance from the rendering camera
     * @param entity is the entity needing to be rendered
     * @param x x position of the entity
     * @param y y position of the entity
     * @param z z position of the entity
     * @param partialTicks partial tick used to interpolate the entity's position
     */
    public void renderShadowAndFire(Entity entity, double x, double y, double z, float partialTicks) {
        if (entity.isAlive() && this.renderManager.renderInfo != null) {
            if (entity instanceof LivingEntity && this.renderManager.renderInfo.entityShadows && this.shadowSize > 0.0F && this.renderManager.getRenderEnabled()) {
                // Alpha falls linearly with the value from getDistanceToCamera: 128 gives 0.5 ×
                // shadowOpacity, and 256 or more gives no shadow.
                float shadowAlpha = (float) ((1.0 - this.renderManager.getDistanceToCamera(entity.posX, entity.posY, entity.posZ) / 256.0) * this.shadowOpacity);
                if (shadowAlpha > 0.0F) {
                    this.renderShadowOnBlocks(entity, x, y, z, shadowAlpha, partialTicks);
                }
            }

            // Spectator players never show fire.
            if (entity.canRenderOnFire() && (!(entity instanceof AbstractPlayerEntity player) || !player.isSpectator())) {
                this.renderFireLayer(entity, x, y, z);
            }

        }
    }

    public ColorFontRenderer getFontRenderer() {
        return this.renderManager.getFontRenderer();
    }

    /**
     * Renders the given label above the {@link Entity} when it is close enough to the camera entity.
     * @param entity the entity whose label needs to be rendered
     * @param str the label text
     * @param x the entity's x position
     * @param y the entity's y position
     * @param z the entity's z position
     * @param maxDistance is the maximum distance at which the label is rendered
     */
    protected void renderNameTag(T entity, String str, double x, double y, double z, int maxDistance) {
        // Squared distances are compared, so a limit of 64 becomes 4096.
        if (entity.distanceSqToEntity(this.renderManager.cameraEntity) <= maxDistance * maxDistance) {
            boolean sneaking = entity.isSneaking();
            float cameraYaw = this.renderManager.renderYaw;
            float cameraPitch = this.renderManager.renderPitch;
            boolean thirdPersonFront = this.renderManager.renderInfo.thirdPersonView == 2;
            // The tag sits 0.5 above the entity's height, and 0.25 lower while sneaking.
            float labelHeight = entity.height + 0.5F - (sneaking ? 0.25F : 0.0F);
            // Only this exact label gets a vertical shift of −10.
            int verticalShift = "deadmau5".equals(str) ? -10 : 0;

            NameTagRenderer.render(getFontRenderer(), str, (float) x, (float) y + labelHeight, (float) z, verticalShift, cameraYaw, cameraPitch, thirdPersonFront, sneaking);
        }

    }

    public EntityRenderDispatcher getRenderManager() {
        return this.renderManager;
    }

    public boolean hasSpecialRender() {
        return false;
    }

    /**
     * Does nothing by default.
     */
    public void renderOverlay(T entity, double x, double y, double z, float partialTicks, float yaw) {}

    @Override
    public Class getEntityClass() {
        return overrideClass;
    }

    @Override
    public void setEntityClass(Class overrideClass) {
        this.overrideClass = overrideClass;
    }

    @Override
    public ResourceLocation getModel() {
        return overrideTexture;
    }

    @Override
    public void setModel(ResourceLocation overrideTexture) {
        this.overrideTexture = overrideTexture;
    }

}
