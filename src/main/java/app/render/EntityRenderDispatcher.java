/*
 * Chooses a renderer for each entity and draws it relative to the camera. A class-keyed map built
 * in the constructor is searched by walking an entity's superclasses and caching each answer,
 * while players are routed by skin type to a separate map. Before entities are drawn, prepare
 * stores the frame's world, font renderer, viewing entity and its interpolated yaw, pitch and
 * position. setCameraPosition sets the offset subtracted from every entity's interpolated
 * position. The render methods then set lightmap values, call the renderer and optional hitbox
 * drawing, and turn any failure into a crash report.
 */
package app.render;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

public class EntityRenderDispatcher
{
    /**
     * Keyed by exact entity class. getRendererByClass also adds entries for unregistered
     * subclasses, so the map grows as new entity types are drawn, and the maps returned by
     * getEntityRenderMap and getRenderers show those entries.
     */
    private final Map<Class, EntityRenderer> renderers = Maps.newHashMap();
    /**
     * Player renderers keyed by skin type; getEntityRenderer falls back to defaultSkinRenderer for
     * any key that is not present.
     */
    private final Map<String, PlayerRenderer2> skinRenderers = Maps.newHashMap();
    private final PlayerRenderer2 defaultSkinRenderer;
    /**
     * Holds the font renderer given to prepare and returned by getFontRenderer; it stays null
     * until prepare first runs.
     */
    private ColorFontRenderer camera;
    /**
     * Camera offset set by setCameraPosition and subtracted from interpolated entity positions in
     * renderEntity, renderEntityWithLight and renderEntityDebug.
     */
    private double cameraX;
    private double cameraY;
    private double cameraZ;
    /**
     * The TextureManager passed to the constructor; the render methods draw only while it is
     * non-null.
     */
    public TextureManager world;
    public World level;
    public Entity cameraEntity;
    public Entity pointedEntity;
    public float renderYaw;
    public float renderPitch;
    public RenderInfo renderInfo;
    /**
     * The viewing entity's interpolated position from prepare, used as the origin by
     * getDistanceToCamera.
     */
    public double renderPosX;
    public double renderPosY;
    public double renderPosZ;
    private boolean renderOutlines;
    private boolean renderEnabled = true;
    private boolean renderHitboxes;
    /**
     * Set only while DebugState.isActive() is true, to the last entity and renderer that were
     * drawn; otherwise they keep their previous values.
     */
    public Entity renderedEntity = null;
    public EntityRenderer renderedRenderer = null;
    public boolean renderingDebug;

    public EntityRenderDispatcher(TextureManager textureManager, ItemModelRenderer itemRenderer)
    {
        this.world = textureManager;
        this.renderers.put(CaveSpider.class, new CaveSpiderRenderer(this));
        this.renderers.put(Spider.class, new SpiderRenderer(this));
        this.renderers.put(PigEntity.class, new PigRenderer(this));
        this.renderers.put(SheepEntity.class, new SheepRenderer(this));
        this.renderers.put(Cow.class, new CowRenderer(this));
        this.renderers.put(EntityMule.class, new MooshroomRenderer(this));
        this.renderers.put(Wolf.class, new WolfRenderer(this));
        this.renderers.put(Chicken.class, new ChickenRenderer(this));
        this.renderers.put(EntityCat.class, new CatRenderer(this));
        this.renderers.put(RabbitEntity.class, new RabbitRenderer(this));
        this.renderers.put(ForagingAnimal.class, new ForagingAnimalRenderer(this));
        this.renderers.put(SilverfishEntity.class, new SilverfishRenderer(this));
        this.renderers.put(SummonedArthropod.class, new EndermiteRenderer(this));
        this.renderers.put(Creeper.class, new CreeperRenderer(this));
        this.renderers.put(CarryingTeleporter.class, new EndermanRenderer(this));
        this.renderers.put(Snowman.class, new SnowmanRenderer(this));
        this.renderers.put(SkeletonEntity.class, new SkeletonRenderer(this));
        this.renderers.put(WitherSkeletonEntity.class, new WitherSkeletonRenderer(this));
        this.renderers.put(StrayEntity.class, new StrayRenderer(this));
        this.renderers.put(Witch.class, new WitchRenderer(this));
        this.renderers.put(Blaze.class, new BlazeRenderer(this));
        this.renderers.put(ZombiePigmanEntity.class, new ZombiePigmanRenderer(this));
        this.renderers.put(ZombieEntity.class, new ZombieRenderer2(this));
        this.renderers.put(ZombieVillager.class, new ZombieVillagerRendererHandle(this));
        this.renderers.put(HuskEntity.class, new HuskRenderer(this));
        this.renderers.put(Slime.class, new SlimeRenderer(this));
        this.renderers.put(FireJumper.class, new MagmaCubeRenderer(this));
        this.renderers.put(Giant.class, new ZombieRenderer(this, 6.0F));
        this.renderers.put(GhastEntity.class, new GhastRenderer(this));
        this.renderers.put(Squid.class, new SquidRenderer(this));
        this.renderers.put(GlowSquidEntity.class, new GlowSquidRenderer(this));
        this.renderers.put(GuardGolem.class, new IronGolemRenderer(this));
        this.renderers.put(EntityBat.class, new BatRenderer(this));
        this.renderers.put(HostileEntity.class, new GuardianRenderer(this));
        this.renderers.put(ElderGuardian.class, new ElderGuardianRenderer(this));
        this.renderers.put(ShulkerEntity.class, new ShulkerRenderer(this));
        this.renderers.put(PolarBearEntity.class, new PolarBearRenderer(this));
        this.renderers.put(SpellcastingIllager.class, new EvokerRenderer(this));
        this.renderers.put(VindicatorEntity.class, new VindicatorRenderer(this));
        this.renderers.put(VexEntity.class, new VexRenderer(this));
        this.renderers.put(IllusionerEntity.class, new IllusionerRenderer(this));
        this.renderers.put(EnderDragon.class, new EnderDragonRenderer(this));
        this.renderers.put(CrystalEntity.class, new EndCrystalRenderer(this));
        this.renderers.put(WitherBoss.class, new WitherRenderer(this));
        // Entity.class ends every superclass walk in getRendererByClass, so an entity type with no
        // closer registration gets this renderer.
        this.renderers.put(Entity.class, new BlankTextureRenderer(this));
        this.renderers.put(PaintingEntity.class, new PaintingRenderer(this));
        this.renderers.put(ItemFrameEntity.class, new ItemFrameRenderer(this, itemRenderer));
        this.renderers.put(LeashKnot.class, new LeadKnotRenderer(this));
        this.renderers.put(TippedArrow.class, new TippedArrowRenderer(this));
        this.renderers.put(SpectralArrow.class, new SpectralArrowRenderer(this));
        this.renderers.put(Snowball.class, new ProjectileItemRenderer<>(this, Items.SNOWBALL, itemRenderer));
        this.renderers.put(ThrownEnderPearl.class, new ProjectileItemRenderer<>(this, Items.ENDER_PEARL, itemRenderer));
        this.renderers.put(EyeOfEnder.class, new ProjectileItemRenderer<>(this, Items.EYE_OF_ENDER, itemRenderer));
        this.renderers.put(ThrownEgg.class, new ProjectileItemRenderer<>(this, Items.EGG, itemRenderer));
        this.renderers.put(ThrownPotion.class, new ThrownItemRenderer(this, itemRenderer));
        this.renderers.put(ThrownExpBottle.class, new ProjectileItemRenderer<>(this, Items.EXPERIENCE_BOTTLE, itemRenderer));
        this.renderers.put(ThrownSplashPotion.class, new ProjectileItemRenderer<>(this, Items.SPLASH_POTION, itemRenderer));
        this.renderers.put(Fireball.class, new ScaledSpriteRenderer(this, 2.0F));
        this.renderers.put(SmallFireball.class, new ScaledSpriteRenderer(this, 0.5F));
        this.renderers.put(DragonFireball.class, new DragonFireballRenderer(this));
        this.renderers.put(WitherSkull.class, new WitherRenderer2(this));
        this.renderers.put(ShulkerBullet.class, new ShulkerBulletRenderer(this));
        this.renderers.put(ItemEntity.class, new DroppedItemRenderer(this));
        this.renderers.put(ExperienceOrb.class, new ExperienceOrbRenderer(this));
        this.renderers.put(PrimedTnt.class, new PrimedTntRenderer(this));
        this.renderers.put(FallingBlock3.class, new FallingBlockRenderer(this));
        this.renderers.put(Animal.class, new ArmorStandRenderer(this));
        this.renderers.put(EvokerFangs.class, new EvokerFangsRenderer(this));
        this.renderers.put(TntMinecart.class, new TntMinecartRenderer(this));
        this.renderers.put(MinecartSpawner.class, new GenericRenderer(this));
        this.renderers.put(EntityMinecart.class, new MinecartRenderer(this));
        this.renderers.put(Boat.class, new BoatRenderer(this));
        this.renderers.put(FishHook.class, new FishingHookRenderer(this));
        this.renderers.put(EntityLivingBase.class, new UntexturedEntityRenderer(this));
        this.renderers.put(RemoteSkin.class, new RemoteSkinRenderer(this));
        this.renderers.put(HorseEntity.class, new HorseRenderer(this));
        this.renderers.put(ZombieHorseEntity.class, new HorseRenderer(this));
        this.renderers.put(EntityDonkey.class, new HorseRenderer(this, 0.92F));
        this.renderers.put(MushroomCow.class, new HorseRenderer(this, 0.87F));
        this.renderers.put(EntityLlama.class, new LlamaRenderer(this));
        this.renderers.put(FishingHook.class, new LlamaSpitRenderer(this));
        this.renderers.put(LightningBoltEntity.class, new LightningBoltRenderer(this));
        this.defaultSkinRenderer = new PlayerRenderer2(this);
        // "default" and "slim" are the two skin keys registered here, and
        // SkinManager.registerSkins receives this same map object.
        this.skinRenderers.put("default", this.defaultSkinRenderer);
        this.skinRenderers.put("slim", new PlayerRenderer2(this, true));
        SkinManager.registerSkins(this.skinRenderers);

        // RenderDispatch.dispatch is handed the live renderers map, so any entries it adds are
        // used by later lookups.
        if (RenderDispatch.active.exists())
        {
            RenderDispatch.dispatch(RenderDispatch.active, this, this.renderers);
        }
    }

    public void setCameraPosition(double x, double y, double z)
    {
        this.cameraX = x;
        this.cameraY = y;
        this.cameraZ = z;
    }

    public Map<Class, EntityRenderer> getEntityRenderMap()
    {
        return this.renderers;
    }

    /**
     * Looks up the exact class first, then recurses to the superclass and stores the answer under
     * the original class, so the next lookup is a single get. For an unregistered subclass of Cow,
     * the walk reaches Cow.class, returns the CowRenderer and caches it for the subclass. If
     * Entity.class itself has no entry, the result is null.
     */
    public <T extends Entity> EntityRenderer<T> getRendererByClass(Class<? extends Entity> entityClass)
    {
        EntityRenderer entityrenderer = this.renderers.get(entityClass);

        if (entityrenderer == null && entityClass != Entity.class)
        {
            entityrenderer = this.getRendererByClass((Class<? extends Entity>)entityClass.getSuperclass());
            // Cache the renderer found through the superclass for this class
            this.renderers.put(entityClass, entityrenderer);
        }

        return entityrenderer;
    }

    @Nullable
    public <T extends Entity> EntityRenderer<T> getEntityRenderer(Entity entityIn)
    {
        // Players bypass the class map and are chosen by getSkinType: "slim" gives the slim
        // renderer, and an unregistered type gives the default one.
        if (entityIn instanceof ClientPlayerEntity)
        {
            String s = ((ClientPlayerEntity)entityIn).getSkinType();
            PlayerRenderer2 playerarmrenderer = this.skinRenderers.get(s);
            return (EntityRenderer<T>)(playerarmrenderer != null ? playerarmrenderer : this.defaultSkinRenderer);
        }
        else
        {
            return this.getRendererByClass(entityIn.getClass());
        }
    }

    /**
     * Call before drawing a frame's entities; renderYaw, renderPitch, renderPos and the font
     * renderer used elsewhere all come from here.
     */
    public void prepare(World worldIn, ColorFontRenderer fontRendererIn, Entity entityIn, Entity pointedEntityIn, RenderInfo options, float partialTicks)
    {
        this.level = worldIn;
        this.renderInfo = options;
        this.cameraEntity = entityIn;
        this.pointedEntity = pointedEntityIn;
        this.camera = fontRendererIn;

        // A sleeping LivingEntity faces along its bed rather than its own rotation. If the block is
        // neither overridden nor BED, renderYaw and renderPitch keep the previous frame's values.
        if (entityIn instanceof LivingEntity && ((LivingEntity)entityIn).isSleeping())
        {
            BlockState iblockstate = worldIn.getBlockState(new BlockPos(entityIn));
            Block block = iblockstate.getBlock();

            // The RenderDispatch check is tried first, so its facing takes precedence over the
            // plain bed case below.
            if (RenderDispatch.callBoolean(block, RenderDispatch.rotationCheck, iblockstate, worldIn, new BlockPos(entityIn), entityIn))
            {
                EnumFacing enumfacing = (EnumFacing)RenderDispatch.call(block, RenderDispatch.rotationGetter, iblockstate, worldIn, new BlockPos(entityIn));
                // Bed facing becomes a yaw of 90 degrees per horizontal index plus 180, so index 1
                // gives 270; pitch is zeroed.
                this.renderYaw = (float)(enumfacing.getHorizontalIndex() * 90 + 180);
                this.renderPitch = 0.0F;
            }
            else if (block == Blocks.BED)
            {
                this.renderYaw = (float)(((EnumFacing)iblockstate.getValue(BlockHorizontal.FACING)).getHorizontalIndex() * 90 + 180);
                this.renderPitch = 0.0F;
            }
        }
        else
        {
            // The view direction is interpolated like positions: prevYaw 10, yaw 30 and
            // partialTicks 0.5 give 20.
            this.renderYaw = entityIn.prevYaw + (entityIn.yaw - entityIn.prevYaw) * partialTicks;
            this.renderPitch = entityIn.prevPitch + (entityIn.pitch - entityIn.prevPitch) * partialTicks;
        }

        // A thirdPersonView of 2 turns the yaw around by 180 degrees; DebugRenderer.renderLabelAt
        // inverts pitch on the same value, so labels keep facing the camera.
        if (options.thirdPersonView == 2)
        {
            this.renderYaw += 180.0F;
        }

        this.renderPosX = entityIn.prevPosX + (entityIn.posX - entityIn.prevPosX) * (double)partialTicks;
        this.renderPosY = entityIn.prevPosY + (entityIn.posY - entityIn.prevPosY) * (double)partialTicks;
        this.renderPosZ = entityIn.prevPosZ + (entityIn.posZ - entityIn.prevPosZ) * (double)partialTicks;
    }

    public void setRenderYaw(float yaw)
    {
        this.renderYaw = yaw;
    }

    public boolean getRenderEnabled()
    {
        return this.renderEnabled;
    }

    public void setRenderEnabled(boolean renderIn)
    {
        this.renderEnabled = renderIn;
    }

    public void setRenderHitboxes(boolean renderHitBoxesIn)
    {
        this.renderHitboxes = renderHitBoxesIn;
    }

    public boolean getRenderHitboxes()
    {
        return this.renderHitboxes;
    }

    /**
     * Delegates to hasSpecialRender on the renderer that getEntityRenderer picks for this entity.
     */
    public boolean shouldRender(Entity entityIn)
    {
        return this.getEntityRenderer(entityIn).hasSpecialRender();
    }

    public boolean isVisible(Entity entityIn, ICamera camera, double camX, double camY, double camZ)
    {
        EntityRenderer<Entity> renderer = this.getEntityRenderer(entityIn);

        // A missing renderer counts as not visible; otherwise the renderer decides, using the
        // frustum and the camera position.
        return renderer != null && renderer.shouldRender(entityIn, camera, camX, camY, camZ);
    }

    public void renderEntity(Entity entityIn, float partialTicks, boolean hideDebugBox)
    {
        // On an entity's first tick the previous and current positions are made equal, so the
        // interpolation below draws it where it is instead of sliding from a stale stored
        // position.
        if (entityIn.ticksAlive == 0)
        {
            entityIn.prevPosX = entityIn.posX;
            entityIn.prevPosY = entityIn.posY;
            entityIn.prevPosZ = entityIn.posZ;
        }

        double d0 = RandomUtil.lerp(entityIn.prevPosX, entityIn.posX, partialTicks);
        double d1 = RandomUtil.lerp(entityIn.prevPosY, entityIn.posY, partialTicks);
        double d2 = RandomUtil.lerp(entityIn.prevPosZ, entityIn.posZ, partialTicks);
        double d3 = RandomUtil.lerp(entityIn.prevYaw, entityIn.yaw, partialTicks);
        float f2 = 240.0F;
        // Uses the fixed lightmap pair (240, 240), the same pair that full-bright entities get in
        // renderEntityWithLight, instead of the entity's own brightness.
        GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, 240.0F, f2);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        // Subtracting the camera offset makes the drawing position camera-relative; an entity at x
        // 105 with cameraX 100 is drawn at 5.
        this.doRenderEntity(entityIn, d0 - this.cameraX, d1 - this.cameraY, d2 - this.cameraZ, (float)d3, partialTicks, hideDebugBox);
    }

    /**
     * Returns true after drawing, and also when no TextureManager is set; it returns false only
     * when a TextureManager exists but no renderer was found. Unlike doRenderEntityWithHitbox, it
     * draws no shadow or fire and posts no event.
     */
    public boolean doRenderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean hideDebugBox)
    {
        EntityRenderer entityrenderer = null;

        try
        {
            entityrenderer = this.getEntityRenderer(entity);

            if (entityrenderer != null && this.world != null)
            {
                try
                {
                    // Each renderer's outline flag is refreshed from setRenderOutlines before
                    // every draw, because a single renderer instance serves many entities.
                    entityrenderer.setOutlineEnabled(this.renderOutlines);

                    if (DebugState.isActive())
                    {
                        this.renderedEntity = entity;
                        this.renderedRenderer = entityrenderer;
                    }

                    entityrenderer.render(entity, x, y, z, yaw, partialTicks);
                }
                catch (Throwable throwable2)
                {
                    throw new ReportedException(CrashReport.makeCrashReport(throwable2, "Rendering entity in world"));
                }

                // The hitbox is drawn only if hitboxes are on, the entity is visible and the
                // caller did not pass hideDebugBox; here it is drawn even while the game is
                // paused.
                if (this.renderHitboxes && !entity.isInvisible() && !hideDebugBox)
                {
                    try
                    {
                        this.renderHitbox(entity, x, y, z, partialTicks);
                    }
                    catch (Throwable throwable1)
                    {
                        throw new ReportedException(CrashReport.makeCrashReport(throwable1, "Rendering entity hitbox in world"));
                    }
                }

                return true;
            }
            else
            {
                return this.world == null;
            }
        }
        catch (Throwable throwable)
        {
            // The outer catch also receives the ReportedExceptions thrown by the inner handlers,
            // so every failure ends as a report with the entity, renderer, location, rotation and
            // partialTicks details.
            CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Rendering entity in world");
            CrashReportCategory crashreportcategory = crashreport.makeCategory("Entity being rendered");
            entity.addCrashSection(crashreportcategory);
            CrashReportCategory crashreportcategory2 = crashreport.makeCategory("Renderer details");
            crashreportcategory2.addDetail("Assigned renderer", entityrenderer);
            crashreportcategory2.addDetail("Location", CrashReportCategory.getCoordinateInfo(x, y, z));
            crashreportcategory2.addDetail("Rotation", Float.valueOf(yaw));
            crashreportcategory2.addDetail("Delta", Float.valueOf(partialTicks));
            throw new ReportedException(crashreport);
        }
    }

    public void renderEntityWithLight(Entity entity, float partialTicks, boolean hideDebugBox, boolean rotatePivot)
    {
        if (entity.ticksAlive == 0)
        {
            entity.prevPosX = entity.posX;
            entity.prevPosY = entity.posY;
            entity.prevPosZ = entity.posZ;
        }

        double d0 = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)partialTicks;
        double d1 = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)partialTicks;
        double d2 = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)partialTicks;
        float f = entity.prevYaw + (entity.yaw - entity.prevYaw) * partialTicks;
        // getBrightnessForRender packs two light values into one int; the remainder and the
        // quotient by 65536 become the two lightmap coordinates.
        int i = entity.getBrightnessForRender();

        if (entity.isFullBright())
        {
            // 15728880 is 240 * 65536 + 240, so j and k both become 240, matching the fixed pair
            // used by renderEntity.
            i = 15728880;
        }

        int j = i % 65536;
        int k = i / 65536;
        GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, (float)j, (float)k);

        // The colour is reset to opaque white only when rotatePivot is true; otherwise the current
        // GL colour stays in effect for the renderer.
        if (rotatePivot)
        {
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        }

        this.doRenderEntityWithHitbox(entity, d0 - this.cameraX, d1 - this.cameraY, d2 - this.cameraZ, f, partialTicks, hideDebugBox);
    }

    public void doRenderEntityWithHitbox(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debugHitbox)
    {
        EntityRenderer entityrenderer = null;

        try
        {
            entityrenderer = this.getEntityRenderer(entity);

            if (entityrenderer != null && this.world != null)
            {
                try
                {
                    entityrenderer.setOutlineEnabled(this.renderOutlines);

                    if (DebugState.isActive())
                    {
                        this.renderedEntity = entity;
                        this.renderedRenderer = entityrenderer;
                    }

                    entityrenderer.render(entity, x, y, z, yaw, partialTicks);
                }
                catch (Throwable throwable2)
                {
                    throw new ReportedException(CrashReport.makeCrashReport(throwable2, "Rendering entity in world"));
                }

                try
                {
                    // Shadow and fire are skipped while outline rendering is on; the main render
                    // has already run by this point.
                    if (!this.renderOutlines)
                    {
                        entityrenderer.renderShadowAndFire(entity, x, y, z, partialTicks);
                    }
                }
                catch (Throwable throwable1)
                {
                    throw new ReportedException(CrashReport.makeCrashReport(throwable1, "Post-rendering entity in world"));
                }

                // Same hitbox conditions as doRenderEntity plus one more: nothing is drawn while
                // the game is paused.
                if (this.renderHitboxes && !entity.isInvisible() && !debugHitbox && !Minecraft2.getInstance().isGamePaused())
                {
                    try
                    {
                        this.renderHitbox(entity, x, y, z, partialTicks);
                    }
                    catch (Throwable throwable)
                    {
                        throw new ReportedException(CrashReport.makeCrashReport(throwable, "Rendering entity hitbox in world"));
                    }
                }

                // The bounding-box event is posted for every player drawn here, whether or not
                // hitboxes are enabled.
                if (entity instanceof AbstractPlayerEntity)
                {
                    AbstractPlayerEntity entityplayer = (AbstractPlayerEntity)entity;
                    EventDispatcher.post(new EntityRenderEvent(EntityRenderEvent.RenderMode.BOUNDING_BOX, entityplayer, ColorPickerPanel.buffer, partialTicks, x, y, z));
                }
            }
        }
        catch (Throwable throwable3)
        {
            CrashReport crashreport = CrashReport.makeCrashReport(throwable3, "Rendering entity in world");
            CrashReportCategory crashreportcategory = crashreport.makeCategory("Entity being rendered");
            entity.addCrashSection(crashreportcategory);
            CrashReportCategory crashreportcategory2 = crashreport.makeCategory("Renderer details");
            crashreportcategory2.addDetail("Assigned renderer", entityrenderer);
            crashreportcategory2.addDetail("Location", CrashReportCategory.getCoordinateInfo(x, y, z));
            crashreportcategory2.addDetail("Rotation", Float.valueOf(yaw));
            crashreportcategory2.addDetail("Delta", Float.valueOf(partialTicks));
            throw new ReportedException(crashreport);
        }
    }

    /**
     * Same position, yaw and light setup as renderEntityWithLight, but it calls renderOverlay and
     * has no crash-report wrapping, shadow, fire or hitbox.
     */
    public void renderEntityDebug(Entity entity, float partialTicks)
    {
        if (entity.ticksAlive == 0)
        {
            entity.prevPosX = entity.posX;
            entity.prevPosY = entity.posY;
            entity.prevPosZ = entity.posZ;
        }

        double d0 = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)partialTicks;
        double d1 = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)partialTicks;
        double d2 = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)partialTicks;
        float f = entity.prevYaw + (entity.yaw - entity.prevYaw) * partialTicks;
        int i = entity.getBrightnessForRender();

        if (entity.isFullBright())
        {
            i = 15728880;
        }

        int j = i % 65536;
        int k = i / 65536;
        GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, (float)j, (float)k);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        EntityRenderer entityrenderer = this.getEntityRenderer(entity);

        if (entityrenderer != null && this.world != null)
        {
            entityrenderer.renderOverlay(entity, d0 - this.cameraX, d1 - this.cameraY, d2 - this.cameraZ, f, partialTicks);
        }
    }

    private void renderHitbox(Entity entityIn, double x, double y, double z, float partialTicks)
    {
        // Depth writes, textures and lighting are switched off so the lines draw unlit. The calls
        // at the end turn depth writes, textures and lighting back on and turn blending off.
        GlState.depthMask(false);
        GlState.disableTexture2D();
        GlState.disableLighting();
        GlState.enableBlend();
        GlState.enableLineSmooth();
        float f = entityIn.width / 2.0F;
        // The box is shifted by gameRenderer.camera.getInterpolatedPos(entityIn). Each corner then
        // subtracts the entity's tick position and adds the render offset x, y, z, giving
        // camera-relative coordinates drawn in white.
        AxisAlignedBB axisalignedbb = entityIn.getBoundingBox().offset(Minecraft2.getInstance().gameRenderer.camera.getInterpolatedPos(entityIn));
        RenderGlobal.drawBoundingBox(axisalignedbb.minX - entityIn.posX + x, axisalignedbb.minY - entityIn.posY + y, axisalignedbb.minZ - entityIn.posZ + z, axisalignedbb.maxX - entityIn.posX + x, axisalignedbb.maxY - entityIn.posY + y, axisalignedbb.maxZ - entityIn.posZ + z, 1.0F, 1.0F, 1.0F, 1.0F);
        // Sub-parts are drawn in green from their own boxes, placed against cameraX/Y/Z rather
        // than against x, y, z.
        Entity[] aentity = entityIn.getParts();

        if (aentity != null)
        {
            for (Entity entity : aentity)
            {
                // Each part's motion since the last tick is scaled by partialTicks; a part that
                // moved 0.4 with partialTicks 0.5 is shifted by 0.2.
                double d0 = (entity.posX - entity.lastTickPosX) * (double)partialTicks;
                double d1 = (entity.posY - entity.lastTickPosY) * (double)partialTicks;
                double d2 = (entity.posZ - entity.lastTickPosZ) * (double)partialTicks;
                AxisAlignedBB axisalignedbb1 = entity.getBoundingBox();
                RenderGlobal.drawBoundingBox(axisalignedbb1.minX - this.cameraX + d0, axisalignedbb1.minY - this.cameraY + d1, axisalignedbb1.minZ - this.cameraZ + d2, axisalignedbb1.maxX - this.cameraX + d0, axisalignedbb1.maxY - this.cameraY + d1, axisalignedbb1.maxZ - this.cameraZ + d2, 0.25F, 1.0F, 0.0F, 1.0F);
            }
        }

        if (entityIn instanceof LivingEntity)
        {
            // A thin red slab 0.01 above and below eye height, only for LivingEntity.
            RenderGlobal.drawBoundingBox(x - (double)f, y + (double)entityIn.getEyeHeight() - 0.009999999776482582D, z - (double)f, x + (double)f, y + (double)entityIn.getEyeHeight() + 0.009999999776482582D, z + (double)f, 1.0F, 0.0F, 0.0F, 1.0F);
        }

        BufferHolder tessellator = BufferHolder.getShared();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        // A blue line runs 2 blocks from eye height along the look vector; a look of (0, 0, 1)
        // ends it at z + 2.
        Vec3d vec3d = entityIn.getLook(partialTicks);
        bufferbuilder.begin(3, DefaultVertexFormats.POSITION_COLOR);
        bufferbuilder.pos(x, y + (double)entityIn.getEyeHeight(), z).color(0, 0, 255, 255).endVertex();
        bufferbuilder.pos(x + vec3d.x * 2.0D, y + (double)entityIn.getEyeHeight() + vec3d.y * 2.0D, z + vec3d.z * 2.0D).color(0, 0, 255, 255).endVertex();
        tessellator.upload();
        GlState.enableTexture2D();
        GlState.enableLighting();
        GlState.disableBlend();
        GlState.enableLineSmooth();
        GlState.depthMask(true);
    }

    /**
     * Clearing the world also drops the camera entity, so no entity from the old world stays
     * referenced.
     */
    public void setWorld(@Nullable World worldIn)
    {
        this.level = worldIn;

        if (worldIn == null)
        {
            this.cameraEntity = null;
        }
    }

    /**
     * Returns the squared distance to the render position set by prepare, with no square root; an
     * offset of (3, 4, 0) gives 25, so callers must compare against squared ranges.
     */
    public double getDistanceToCamera(double x, double y, double z)
    {
        double d0 = x - this.renderPosX;
        double d1 = y - this.renderPosY;
        double d2 = z - this.renderPosZ;
        return d0 * d0 + d1 * d1 + d2 * d2;
    }

    public ColorFontRenderer getFontRenderer()
    {
        return this.camera;
    }

    /**
     * Read on each draw through setOutlineEnabled, and also suppresses shadow and fire in
     * doRenderEntityWithHitbox.
     */
    public void setRenderOutlines(boolean renderOutlinesIn)
    {
        this.renderOutlines = renderOutlinesIn;
    }

    public Map<Class, EntityRenderer> getRenderers()
    {
        return this.renderers;
    }

    /**
     * cameraX/Y/Z (from setCameraPosition) and renderPosX/Y/Z (from prepare) are separate values:
     * the first is the drawing offset, the second the distance origin.
     */
    public double getCameraX()
    {
        return this.cameraX;
    }

    public double getCameraY()
    {
        return this.cameraY;
    }

    public double getCameraZ()
    {
        return this.cameraZ;
    }

    public double getRenderPosX()
    {
        return this.renderPosX;
    }

    public double getRenderPosY()
    {
        return this.renderPosY;
    }

    public double getRenderPosZ()
    {
        return this.renderPosZ;
    }
}
