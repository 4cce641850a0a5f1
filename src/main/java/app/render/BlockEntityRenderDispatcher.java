/*
 * Dispatches block entity drawing to one renderer per class through a single shared instance.
 * prepare must run first each frame, because it sets the world, the texture and font objects, and
 * the viewer's interpolated angles and position. renderTileEntity uses these to cull by distance
 * and to set the lightmap from the world. It then calls renderTileEntityAtStage, which looks up
 * the renderer, walking up the superclass chain if needed, and turns any failure into a crash
 * report. beginBlockBreaking and finishBlockBreaking bracket a breaking pass by means of the
 * shared buffer and the isDestroying flag.
 */
package app.render;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

public class BlockEntityRenderDispatcher
{
    /**
     * Renderers keyed by tile entity class. Lookups for subclasses are cached here as well.
     */
    public final Map < Class, TileEntityRenderer > renderers = Maps.newHashMap();

    /** The shared dispatcher instance. */
    public static BlockEntityRenderDispatcher instance = new BlockEntityRenderDispatcher();

    /** The ColorFontRenderer instance used by the renderers. */
    public  ColorFontRenderer fontRenderer;
    /**
     * renderTileEntity subtracts these from the block position to get the coordinates it passes to
     * the renderer.
     */
    public static double  staticPlayerX;
    public static double  staticPlayerY;
    public static double  staticPlayerZ;

    /** The TextureManager instance used by the renderers. */
    public  TextureManager textureManager;

    /** The World instance used by the renderers. */
    public  World world;

    /** The entity the scene is viewed from. */
    public  Entity renderViewEntity;
    /**
     * These are the view entity's yaw and pitch, interpolated by partialTicks in prepare.
     */
    public  float  interpolatedYaw;
    public  float  interpolatedPitch;
    /**
     * This is the block trace handed to prepare.
     */
    public  RayTraceResult renderInfo;
    /**
     * This is the viewer position interpolated in prepare; renderTileEntity measures distance from
     * it.
     */
    public  double renderPosX;
    public  double renderPosY;
    public  double renderPosZ;

    /** The tile entity that is currently being rendered. */
    public  TileEntity currentTileEntity;
    /**
     * The capacity argument is 1024 * 1024 * 2 = 2,097,152.
     */
    private final BufferHolder buffer = new BufferHolder(1024 * 1024 * 2);
    /**
     * This is true only between beginBlockBreaking and finishBlockBreaking; while true,
     * blockEntityOverride can replace a render with renderEmpty.
     */
    private boolean isDestroying = false;

    /**
     * Being private, the constructor runs only for the static instance. Each registered renderer
     * is given this dispatcher after all of them are in the map.
     */
    private BlockEntityRenderDispatcher()
    {
    	renderers.put(SignBlockEntity.class, new SignRenderer());
        renderers.put(TileEntityMobSpawner.class, new SkullRenderer());
        renderers.put(MovingPistonBlockEntity.class, new PistonRenderer());
        renderers.put(ChestTileEntity.class, new ChestRenderer());
        renderers.put(ChestTile.class, new EnderChestRenderer());
        renderers.put(EnchantingTableTile.class, new EnchantingTableRenderer());
        renderers.put(FacingTile.class, new EndPortalRenderer());
        renderers.put(EndGatewayTileEntity.class, new EndGatewayRenderer());
        renderers.put(BeaconTileEntity.class, new BeaconRenderer());
        renderers.put(SkullBlockEntity.class, new SkullRenderer2());
        renderers.put(BannerBlockEntity.class, new BannerBlockEntityRenderer());
        renderers.put(StructureBlockEntity.class, new StructureBlockRenderer());
        renderers.put(ShulkerBoxBlockEntity.class, new BannerRenderer(new ShulkerModel()));
        renderers.put(ColoredTileEntity.class, new ColoredTileEntityRenderer());

        for (TileEntityRenderer<?> renderer : this.renderers.values())
        {
            renderer.setRendererDispatcher(this);
        }
    }

    /**
     * A class with no entry is resolved through its superclass until one is found or
     * TileEntity.class is reached. A renderer found this way is stored under the subclass. For
     * example, an unregistered subclass of ChestTileEntity gets ChestRenderer and keeps it on
     * later lookups.
     */
    public <T extends TileEntity> TileEntityRenderer<T> getRenderer(Class <? extends TileEntity > clazz)
    {
        TileEntityRenderer<T> renderer = this.renderers.get(clazz);

        if (renderer == null && clazz != TileEntity.class)
        {
            renderer = this.getRenderer((Class <? extends TileEntity >) clazz.getSuperclass());
            this.renderers.put(clazz, renderer);
        }

        return renderer;
    }

    /**
     * Returns the renderer for the given tile entity, or null if the tile entity is null.
     */
    @Nullable
    public <T extends TileEntity> TileEntityRenderer<T> getRenderer(@Nullable TileEntity tileEntityIn)
    {
        return tileEntityIn == null ? null : this.getRenderer(tileEntityIn.getClass());
    }

    /**
     * entityIn must not be null. Each value is prev + (current - prev) * partialTicks:
     * lastTickPosX 10, posX 12 and partialTicks 0.25 give renderPosX 10.5.
     */
    public void prepare(World worldIn, TextureManager textureManagerIn, ColorFontRenderer fontrendererIn, Entity entityIn, RayTraceResult blockTrace, float partialTicks)
    {
        if (this.world != worldIn)
        {
            this.setWorld(worldIn);
        }

        this.textureManager      = textureManagerIn;
        this.renderViewEntity    = entityIn;
        this.fontRenderer        = fontrendererIn;
        this.renderInfo          = blockTrace;
        this.interpolatedYaw     = entityIn.prevYaw + (entityIn.yaw - entityIn.prevYaw) * partialTicks;
        this.interpolatedPitch   = entityIn.prevPitch + (entityIn.pitch - entityIn.prevPitch) * partialTicks;
        this.renderPosX          = entityIn.lastTickPosX + (entityIn.posX - entityIn.lastTickPosX) * (double)partialTicks;
        this.renderPosY          = entityIn.lastTickPosY + (entityIn.posY - entityIn.lastTickPosY) * (double)partialTicks;
        this.renderPosZ          = entityIn.lastTickPosZ + (entityIn.posZ - entityIn.lastTickPosZ) * (double)partialTicks;
    }

    /**
     * Only entities whose squared distance from renderPos is below their squared maximum render
     * distance are drawn. This relies on prepare having set world and renderPos.
     */
    public void renderTileEntity(TileEntity tileentityIn, float partialTicks, int destroyStage)
    {
        if (tileentityIn.distanceSqTo(this.renderPosX, this.renderPosY, this.renderPosZ) < tileentityIn.getMaxRenderDistanceSquared())
        {
            Lighting.enableLighting();
            boolean doRender = true;

            if (RenderDispatch.blockEntityOverride.exists())
            {
                // Lighting setup is skipped only during a breaking pass when the override returns
                // true for this entity.
                doRender = !this.isDestroying || !RenderDispatch.callBoolean(tileentityIn, RenderDispatch.blockEntityOverride);
            }
            
            if (doRender)
            {
                // The combined light is split into its low and high 16-bit halves. For example,
                // 15728880 = 240 * 65536 + 240 gives 240 and 240.
                int combinedlight = this.world.getCombinedLight(tileentityIn.getPos(), 0);
                int light1 = combinedlight % 65536;
                int light2 = combinedlight / 65536;
                GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, light1, light2);
                GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            }
            
            BlockPos blockpos = tileentityIn.getPos();
            this.renderTileEntityAtStage(tileentityIn, (double)blockpos.getX() - staticPlayerX, (double)blockpos.getY() - staticPlayerY, (double)blockpos.getZ() - staticPlayerZ, partialTicks, destroyStage, 1.0F);
        }
    }

    /**
     * Draws with destroyStage -1 and a value of 1.0 in the alpha slot.
     */
    public void renderTileEntityAt(TileEntity tileEntityIn, double x, double y, double z, float partialTicks)
    {
        this.renderTileEntityAtScaled(tileEntityIn, x, y, z, partialTicks, 1.0F);
    }

    /**
     * The scale argument is passed in the alpha position of renderTileEntityAtStage, with no
     * destroy stage.
     */
    public void renderTileEntityAtScaled(TileEntity tileEntityIn, double x, double y, double z, float partialTicks, float scale)
    {
        this.renderTileEntityAtStage(tileEntityIn, x, y, z, partialTicks, -1, scale);
    }

    /**
     * Entities with no renderer are ignored. currentTileEntity names the entity being drawn only
     * for the duration of the render call.
     */
    public void renderTileEntityAtStage(TileEntity tileEntityIn, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        TileEntityRenderer<TileEntity> tileentityrenderer = this.getRenderer(tileEntityIn);

        if (tileentityrenderer != null)
        {
            try
            {
                this.currentTileEntity = tileEntityIn;
                
                // During a breaking pass, an override that returns true makes the renderer draw
                // renderEmpty instead of render.
                if (this.isDestroying && RenderDispatch.callBoolean(tileEntityIn, RenderDispatch.blockEntityOverride))
                {
                    tileentityrenderer.renderEmpty();
                }
                else
                {
                    tileentityrenderer.render(tileEntityIn, x, y, z, partialTicks, destroyStage, alpha);
                }
                
                this.currentTileEntity = null;
            }
            catch (Throwable throwable)
            {
                // Any throwable is wrapped in a crash report carrying the entity's details and
                // rethrown as a ReportedException.
                CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Rendering Block Entity");
                CrashReportCategory crashreportcategory = crashreport.makeCategory("Block Entity Details");
                tileEntityIn.addInfoToCrashReport(crashreportcategory);
                throw new ReportedException(crashreport);
            }
        }
    }

    /**
     * A null world also clears renderViewEntity.
     */
    public void setWorld(@Nullable World worldIn)
    {
        this.world = worldIn;

        if (worldIn == null)
        {
            this.renderViewEntity = null;
        }
    }

    public ColorFontRenderer getFontRenderer()
    {
        return this.fontRenderer;
    }

    /**
     * Starts the shared buffer in DefaultVertexFormats.BLOCK and sets isDestroying;
     * finishBlockBreaking must follow to upload the buffer and clear the flag.
     */
    public void beginBlockBreaking()
    {
        this.buffer.getBuffer().begin(7, DefaultVertexFormats.BLOCK);
        this.isDestroying = true;
    }

    /**
     * Binds the block atlas, sets blending, and chooses smooth or flat shading from the ambient
     * occlusion setting before uploading the buffer. The buffer translation is reset only when
     * progress is positive.
     */
    public void finishBlockBreaking(int progress)
    {
        this.textureManager.bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
        Lighting.disableLighting();
        GlState.blendFunc(770, 771);
        GlState.enableBlend();
        GlState.disableAlpha();

        if (Minecraft2.isAmbientOcclusionEnabled())
        {
            GlState.shadeModel(7425); // GL_SMOOTH
        }
        else
        {
            GlState.shadeModel(7424); // GL_FLAT
        }

        if (progress > 0)
        {
            this.buffer.getBuffer().setTranslation(0.0F, 0.0F, 0.0F);
        }

        this.buffer.upload();
        Lighting.enableLighting();
        this.isDestroying = false;
    }
}
