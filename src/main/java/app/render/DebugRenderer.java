/*
 * Holds a fixed set of debug overlay renderers, each paired with a private enabled flag, and draws
 * the enabled ones each frame through renderAll in a fixed order. The renderers are built once in
 * the constructor around the shared game instance. Only the collision-box flag can be flipped
 * here, via toggleCollisionBoxes, and anyEnabled reports whether any flag is set. The static label
 * helpers draw camera-facing text at a world position, interpolating the player's position with
 * the same partialTicks the renderers receive.
 */
package app.render;

public class DebugRenderer
{
    public final DebugRenderer.Renderer chunkBorders;
    public final DebugRenderer.Renderer pathfinding;
    public final DebugRenderer.Renderer collisionBoxes;
    public final DebugRenderer.Renderer neighborUpdates;
    public final DebugRenderer.Renderer hitboxes;
    public final DebugRenderer.Renderer spawnChunks;
    public final DebugRenderer.Renderer lightLevels;
    private boolean collisionBoxesEnabled;
    private boolean chunkBordersEnabled;
    private boolean pathfindingEnabled;
    private boolean neighborUpdatesEnabled;
    private boolean hitboxesEnabled;
    private boolean spawnChunksEnabled;
    private boolean lightLevelsEnabled;

    /**
     * Each public field holds the renderer built on its line, and renderAll gates a field by the
     * flag of the same name, so the class built here is what that flag actually turns on.
     */
    public DebugRenderer(Minecraft2 minecraft)
    {
        this.chunkBorders = new PathfindingRenderer(minecraft);
        this.pathfinding = new NearbyBlockRenderer(minecraft);
        this.collisionBoxes = new ChunkBorderRenderer(minecraft);
        this.neighborUpdates = new BlockMarkerRenderer(minecraft);
        this.hitboxes = new NearbyEntityRenderer(minecraft);
        this.spawnChunks = new BlockUpdateRenderer(minecraft);
        this.lightLevels = new CollisionShapeRenderer(minecraft);
    }

    public boolean anyEnabled()
    {
        return this.collisionBoxesEnabled || this.chunkBordersEnabled || this.pathfindingEnabled || this.neighborUpdatesEnabled || this.hitboxesEnabled || this.spawnChunksEnabled || this.lightLevelsEnabled;
    }

    public boolean toggleCollisionBoxes()
    {
        // Returns the new state, so true means collision boxes are drawn from the next renderAll
        // on.
        this.collisionBoxesEnabled = !this.collisionBoxesEnabled;
        return this.collisionBoxesEnabled;
    }

    public void renderAll(float partialTicks, long finishTimeNano)
    {
        if (this.chunkBordersEnabled)
        {
            this.chunkBorders.render(partialTicks, finishTimeNano);
        }

        // Collision boxes are also skipped while the game is paused, even when enabled; the other
        // renderers ignore pause.
        if (this.collisionBoxesEnabled && !Minecraft2.getInstance().isGamePaused())
        {
            this.collisionBoxes.render(partialTicks, finishTimeNano);
        }

        if (this.pathfindingEnabled)
        {
            this.pathfinding.render(partialTicks, finishTimeNano);
        }

        if (this.neighborUpdatesEnabled)
        {
            this.neighborUpdates.render(partialTicks, finishTimeNano);
        }

        if (this.hitboxesEnabled)
        {
            this.hitboxes.render(partialTicks, finishTimeNano);
        }

        if (this.spawnChunksEnabled)
        {
            this.spawnChunks.render(partialTicks, finishTimeNano);
        }

        if (this.lightLevelsEnabled)
        {
            this.lightLevels.render(partialTicks, finishTimeNano);
        }
    }

    public static void renderLabel(String text, int x, int y, int z, float partialTicks, int color)
    {
        // Adds 0.5 to each block coordinate to centre the label in the block; block (3, 64, -2)
        // puts it at (3.5, 64.5, -1.5).
        renderLabelAt(text, (double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, partialTicks, color);
    }

    public static void renderLabelAt(String text, double x, double y, double z, float partialTicks, int color)
    {
        Minecraft2 minecraft = Minecraft2.getInstance();

        // Does nothing until a player, a render manager and its renderInfo exist, because the
        // camera rotation below reads from them.
        if (minecraft.player != null && minecraft.getRenderManager() != null && minecraft.getRenderManager().renderInfo != null)
        {
            ColorFontRenderer fontrenderer = minecraft.fontRenderer;
            AbstractPlayerEntity entityplayer = minecraft.player;
            // Interpolates the player between ticks; prevPosX 10, posX 12 and partialTicks 0.25
            // give 10.5, so the translate below places the label relative to the player.
            double d0 = entityplayer.prevPosX + (entityplayer.posX - entityplayer.prevPosX) * (double)partialTicks;
            double d1 = entityplayer.prevPosY + (entityplayer.posY - entityplayer.prevPosY) * (double)partialTicks;
            double d2 = entityplayer.prevPosZ + (entityplayer.posZ - entityplayer.prevPosZ) * (double)partialTicks;
            GlState.pushMatrix();
            GlState.translate((float)(x - d0), (float)(y - d1) + 0.07F, (float)(z - d2));
            GlState.normal(0.0F, 1.0F, 0.0F);
            // Shrinks font pixels to 0.02 world units and flips Y, because the font draws downward
            // in screen space.
            GlState.scale(0.02F, -0.02F, 0.02F);
            EntityRenderDispatcher entityrendererdispatcher = minecraft.getRenderManager();
            // Rotating by the dispatcher's yaw and pitch turns the text to face the camera. Pitch
            // is inverted when thirdPersonView is 2, matching the 180-degree yaw flip that
            // EntityRenderDispatcher.prepare applies for the same value.
            GlState.rotate(-entityrendererdispatcher.renderYaw, 0.0F, 1.0F, 0.0F);
            GlState.rotate((float)(entityrendererdispatcher.renderInfo.thirdPersonView == 2 ? 1 : -1) * entityrendererdispatcher.renderPitch, 1.0F, 0.0F, 0.0F);
            GlState.disableLighting();
            GlState.enableTexture2D();
            // With depth testing off, the label draws over any geometry in front of it.
            GlState.disableDepth();
            GlState.depthMask(true);
            GlState.scale(-1.0F, 1.0F, 1.0F);
            // Starting at minus half the string width centres the text on the point.
            fontrenderer.drawString(text, -fontrenderer.getStringWidth(text) / 2, 0, color);
            GlState.enableLighting();
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlState.popMatrix();
        }
    }

    public interface Renderer
    {
        /**
         * partialTicks is the fraction of the current tick used for interpolation; finishTimeNano
         * is passed through unchanged by renderAll.
         */
        void render(float partialTicks, long finishTimeNano);
    }
}
