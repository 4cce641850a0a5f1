/*
 * Holds the render state of one 16x16x16 block section: its origin, bounding box, per-layer vertex
 * buffers, compiled data and tracked tile entities. setPosition moves the section and discards old
 * results. createRebuildTask and createResortTask hand out build tasks under compileLock.
 * rebuildChunk then reads the blocks through a padded region cache, feeds opaque blocks to a
 * VisibilityGraph, sorts tile entities into per-chunk or global sets, draws each block into its
 * layer buffer, finishes the layers, and reports the global tile-entity changes to RenderGlobal.
 * setNeedsUpdate and clearDirty track when a rebuild is wanted.
 */
package app.render;

import baritone.Baritone;
import baritone.api.BaritoneAPI;
import baritone.api.utils.IPlayerContext;

import com.google.common.collect.Sets;

import java.nio.FloatBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;

public class RenderChunk {

    private World world;
    private final RenderGlobal renderGlobal;
    /**
     * Shared by all instances. It goes up once for each rebuild whose area is not treated as
     * unloaded.
     */
    public static int rebuildCount;

    /**
     * Starts as, and is reset to, the shared EMPTY data. setCompiledChunk swaps it under
     * compiledLock.
     */
    public ChunkRenderData compiledChunk = ChunkRenderData.EMPTY;

    /**
     * Guards compileTask and the swap of tileEntities. It is reentrant, so methods that already
     * hold it can call cancelPendingTask, which locks it again.
     */
    private final ReentrantLock compileLock = new ReentrantLock();
    private final ReentrantLock compiledLock = new ReentrantLock();
    private ChunkBuildTask compileTask;
    /**
     * Tile entities drawn by global renderers, as found by the most recent rebuild. The next
     * rebuild compares against this set.
     */
    private final Set<TileEntity> tileEntities = Sets.newHashSet();
    private final int index;
    private final FloatBuffer modelviewBuffer = BufferUtils2.createFloatBuffer(16);
    /**
     * One slot per render layer, indexed by ordinal. The slots are filled only when VBOs are in
     * use; otherwise they stay null.
     */
    private final VertexBuffer[] vertexBuffers = new VertexBuffer[BlockRenderLayer.values().length];
    public AxisAlignedBB boundingBox;
    /**
     * Starts at -1, so the first setFrameIndex call with any other frame number reports a change.
     */
    private int frameIndex = -1;
    /**
     * Starts true so a newly created section counts as needing a build.
     */
    private boolean pendingUpdate = true;
    /**
     * Starts at (-1, -1, -1), so any first position other than that counts as a change in
     * setPosition.
     */
    private final BlockPos.MutableBlockPos origin = new BlockPos.MutableBlockPos(-1, -1, -1);
    /**
     * Origin of the adjacent section on each side, indexed by facing ordinal. They are recomputed
     * on every move.
     */
    private final BlockPos.MutableBlockPos[] faceOrigins = new BlockPos.MutableBlockPos[6];

    private boolean sectionChanged;

    private static final BlockRenderLayer[] renderLayers = BlockRenderLayer.values();
    /**
     * Reused one-element array that holds the block's own layer when no custom layer hook exists,
     * so no array is created per block.
     */
    private final BlockRenderLayer[] singleLayer = new BlockRenderLayer[1];
    private final boolean useMipmapCutout = GlCapabilities.supportsMipmapCutout();
    private final boolean remapLayers = !RenderDispatch.KEEP_LAYERS.exists();

    private boolean dirty = false;

    /**
     * Lazily filled cache of adjacent sections, indexed by facing ordinal. setPosition clears it.
     */
    private final RenderChunk[] neighbourChunks = new RenderChunk[6];

    private LevelChunk occlusionData;

    public RenderChunk(World world, RenderGlobal renderGlobal, int index) {
        for (int i = 0; i < this.faceOrigins.length; i++) {
            this.faceOrigins[i] = new BlockPos.MutableBlockPos();
        }
        this.world = world;
        this.renderGlobal = renderGlobal;
        this.index = index;

        if (GlCapabilities.isUseVbo()) {
            for (int i = 0; i < BlockRenderLayer.values().length; i++) {
                this.vertexBuffers[i] = new VertexBuffer(DefaultVertexFormats.BLOCK);
            }
        }
    }

    /**
     * When cached-chunk rendering is on outside singleplayer, reads blocks from Baritone's block
     * state interface. It falls back to the region view whenever the player, world or that
     * interface is missing.
     */
    private BlockState getCachedBlockState(CachedWorldView view, BlockPos pos) {
        if (Baritone.settings().renderCachedChunks.value && !Minecraft2.getInstance().isSingleplayer()) {
            Baritone baritone = (Baritone) BaritoneAPI.getProvider().getPrimaryBaritone();
            IPlayerContext ctx = baritone.getPlayerContext();

            if (ctx.player() == null || ctx.world() == null || baritone.bsi == null) {
                return view.getBlockState(pos);
            }

            return baritone.bsi.get0(pos);
        } else {
            return view.getBlockState(pos);
        }
    }

    /**
     * A non-empty view always counts as loaded. An empty view still counts as loaded if Baritone's
     * cache has any of the 3x3 columns around the origin. For an origin of x=32, z=-16, it probes
     * x in {16, 32, 48} and z in {-32, -16, 0}.
     */
    private boolean isAreaUnloaded(CachedWorldView view) {
        boolean unloaded = view.isEmpty();

        if (!unloaded) {
            return false;
        }

        if (Baritone.settings().renderCachedChunks.value && !Minecraft2.getInstance().isSingleplayer()) {
            Baritone baritone = (Baritone) BaritoneAPI.getProvider().getPrimaryBaritone();
            IPlayerContext ctx = baritone.getPlayerContext();

            if (ctx.player() == null || ctx.world() == null || baritone.bsi == null) {
                return true;
            }

            BlockPos origin = this.getOrigin();

            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (baritone.bsi.isLoaded(16 * dx + origin.getX(), 16 * dz + origin.getZ())) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Returns true only on the first call for a given frame number, so callers can visit the
     * section once per frame.
     */
    public boolean setFrameIndex(int frameIndex) {
        if (this.frameIndex == frameIndex) {
            return false;
        } else {
            this.frameIndex = frameIndex;
            return true;
        }
    }

    public VertexBuffer getVertexBuffer(int index) {
        return this.vertexBuffers[index];
    }

    /**
     * Does nothing when the coordinates are unchanged. Otherwise it cancels pending work and drops
     * compiled data before the origin changes, so results from the old location are never kept.
     */
    public void setPosition(int x, int y, int z) {
        if (x != this.origin.getX() || y != this.origin.getY() || z != this.origin.getZ()) {
            this.resetCompiledChunk();
            this.origin.set(x, y, z);
            // The box spans exactly one section; getDistanceSq needs it, so it must be set before
            // any task is created.
            this.boundingBox = new AxisAlignedBB(x, y, z, x + 16, y + 16, z + 16);
            EventDispatcher.post(new GuiEvent(this));

            for (EnumFacing enumfacing : EnumFacing.VALUES) {
                this.faceOrigins[enumfacing.ordinal()].setFrom(this.origin).move(enumfacing, 16);
                this.neighbourChunks[enumfacing.ordinal()] = null;
            }

            this.occlusionData = null;
            // Recomputes the stored matrix that restoreModelview applies later.
            this.setupOutlineState();
        }
    }

    /**
     * Re-sorts translucent geometry for a new viewer position. It restores the vertex state saved
     * by finishLayer, so it does nothing unless an earlier rebuild left an overlay and the
     * translucent layer is in use.
     */
    public void renderTranslucent(float x, float y, float z, ChunkBuildTask task) {
        ChunkRenderData renderData = task.getRenderData();
        if (renderData.getOverlay() != null && !renderData.isUnused(BlockRenderLayer.TRANSLUCENT)) {
            BufferBuilder bufferbuilder = task.getBuffer().getLayerBuffer(BlockRenderLayer.TRANSLUCENT);
            this.beginBuffer(bufferbuilder, this.origin);
            bufferbuilder.setVertexState(renderData.getOverlay());
            this.finishLayer(BlockRenderLayer.TRANSLUCENT, x, y, z, bufferbuilder, renderData);
        }
    }

    public void rebuildChunk(float x, float y, float z, ChunkBuildTask task) {
        ChunkRenderData renderData = new ChunkRenderData();
        int vpd = 1;
        BlockPos blockpos = this.origin;
        // The far corner is inclusive, so the loop covers 16 blocks on each axis.
        BlockPos blockpos1 = blockpos.add(15, 15, 15);
        task.getLock().lock();

        try {
            // The task may have been cancelled between scheduling and now. Checking its state
            // under its own lock prevents results being attached to a stale task.
            if (task.getState() != ChunkBuildTask.State.COMPILING) {
                return;
            }

            task.setRenderData(renderData);
        } finally {
            task.getLock().unlock();
        }

        VisibilityGraph visgraph = new VisibilityGraph();
        // Collects tile entities whose renderer is global. These are not stored in the render data
        // but reported to RenderGlobal at the end.
        HashSet tileSet = Sets.newHashSet();

        if (this.world != null) {
            CachedWorldView region = this.createRegionCache();

            // An unloaded area skips all block work, but the visibility below is still set. With
            // no opaque blocks recorded, the graph marks every face as connected.
            if (!isAreaUnloaded(region)) {
                rebuildCount++;
                // The cache is switched on only for the block loop and switched off after the
                // layers are finished.
                region.enableCache();
                boolean[] compiledLayers = new boolean[renderLayers.length];
                BlockRendererDispatcher rendererVanilla = Minecraft2.getInstance().getBlockRendererDispatcher();
                boolean customLayer = RenderDispatch.CUSTOM_LAYER.exists();
                boolean entryContext = RenderDispatch.ENTRY_CONTEXT.exists();

                for (CachedBlockPos cachedPos : (Iterable<CachedBlockPos>) CachedBlockPos.getAllInBoxMutable(blockpos, blockpos1)) {
                    BlockState iblockstate = getCachedBlockState(region, cachedPos);
                    Block block = iblockstate.getBlock();

                    if (ModHooks.isOpaqueBlock(iblockstate)) {
                        visgraph.setOpaque(cachedPos);
                    }

                    if (iblockstate.hasTileEntity()) {
                        TileEntity tileentity = region.getTileEntityWithMode(cachedPos, LevelChunk.CreateMode.CHECK);

                        if (tileentity != null) {
                            TileEntityRenderer tileentityspecialrenderer = BlockEntityRenderDispatcher.instance.getRenderer(tileentity);

                            if (tileentityspecialrenderer != null) {
                                if (tileentityspecialrenderer.isGlobalRenderer(tileentity)) {
                                    tileSet.add(tileentity);
                                } else {
                                    renderData.addTileEntity(tileentity);
                                }
                            }
                        }
                    }

                    BlockRenderLayer[] layers;

                    // With a custom layer hook, every layer is offered to the hook for each block.
                    // Without it, only the block's own layer is drawn.
                    if (customLayer) {
                        layers = renderLayers;
                    } else {
                        layers = this.singleLayer;
                        layers[0] = block.getRenderLayer();
                    }

                    for (int i = 0; i < layers.length; i++) {
                        BlockRenderLayer layer = layers[i];

                        if (!customLayer || RenderDispatch.callBoolean(block, RenderDispatch.CUSTOM_LAYER, iblockstate, layer)) {
                            if (entryContext) {
                                RenderDispatch.dispatch(RenderDispatch.ENTRY_CONTEXT, layer);
                            }

                            if (this.remapLayers) {
                                layer = this.remapLayer(block, layer);
                            }

                            int j = layer.ordinal();

                            // The check uses the block's default state, not the current one, to
                            // decide whether anything is drawn.
                            if (block.getDefaultState().getRenderType() != BlockRenderType.INVISIBLE) {
                                BufferBuilder bufferbuilder = task.getBuffer().getBufferByIndex(j);
                                bufferbuilder.setLayer(layer);
                                BlockRenderContext ctx = bufferbuilder.beginBlock(region, iblockstate, cachedPos);
                                ctx.setBuffers(task.getBuffer());

                                // The first block drawn into a layer begins that layer's buffer.
                                // Later blocks append to it, and finishLayer closes only layers
                                // that were begun.
                                if (!renderData.isCompiled(layer)) {
                                    renderData.markCompiled(layer);
                                    this.beginBuffer(bufferbuilder, blockpos);
                                }

                                // OR-ing keeps the layer marked once any block in it produced
                                // geometry.
                                compiledLayers[j] |= rendererVanilla.renderBlock(iblockstate, cachedPos, region, bufferbuilder);

                                // A block context can ask for a flush. Any of the three alpha
                                // layers that already holds vertices is then marked compiled and
                                // used, even if no block was drawn into it directly.
                                if (ctx.needsFlush()) {
                                    updateCompiledLayers(task.getBuffer(), renderData, compiledLayers);
                                    ctx.setNeedsFlush(false);
                                }
                            }
                        }
                    }

                    if (entryContext) {
                        // Clears the entry context after each block so it does not carry over to
                        // the next block.
                        RenderDispatch.dispatch(RenderDispatch.ENTRY_CONTEXT, new Object[] {null});
                    }
                }

                BlockRenderLayer[] allLayers = renderLayers;
                int layerCount = allLayers.length;

                // Marks layers that received geometry as used, then closes every begun buffer.
                // Tangents are generated only when the GL capabilities ask for them.
                for (int l = 0; l < layerCount; ++l) {
                    BlockRenderLayer blockrenderlayer = allLayers[l];
                    if (compiledLayers[blockrenderlayer.ordinal()]) {
                        renderData.markUsed(blockrenderlayer);
                    }

                    if (renderData.isCompiled(blockrenderlayer)) {
                        if (GlCapabilities.shouldGenerateTangents()) {
                            PickStack.generateTangents(task.getBuffer().getLayerBuffer(blockrenderlayer));
                        }

                        this.finishLayer(blockrenderlayer, x, y, z, task.getBuffer().getLayerBuffer(blockrenderlayer), renderData);
                    }
                }
                region.disableCache();
            }

            renderData.setVisibility(visgraph.buildVisibility());
            this.compileLock.lock();

            try {
                // hashset1 ends up as new minus old (added) and hashset as old minus new
                // (removed). Old {A, B} and new {B, C} report A removed and C added.
                HashSet hashset1 = Sets.newHashSet(tileSet);
                HashSet hashset = Sets.newHashSet(this.tileEntities);
                hashset1.removeAll(this.tileEntities);
                hashset.removeAll(tileSet);
                this.tileEntities.clear();
                this.tileEntities.addAll(tileSet);
                this.renderGlobal.updateTileEntities(hashset, hashset1);
            } finally {
                this.compileLock.unlock();
            }
        }
    }

    /**
     * Only a task that is not yet DONE is finished and dropped. A completed task stays referenced.
     */
    protected void cancelPendingTask() {
        this.compileLock.lock();

        try {
            if (this.compileTask != null && this.compileTask.getState() != ChunkBuildTask.State.DONE) {
                this.compileTask.finish();
                this.compileTask = null;
            }
        } finally {
            this.compileLock.unlock();
        }
    }

    public ReentrantLock getCompileLock() {
        return this.compileLock;
    }

    public ChunkBuildTask createRebuildTask() {
        this.compileLock.lock();

        ChunkBuildTask compiled;

        try {
            // Any earlier task is cancelled before the new one is created, so at most one task per
            // section is ever live. Its priority is the squared distance at creation time.
            this.cancelPendingTask();
            this.compileTask = new ChunkBuildTask(this, ChunkBuildTask.BuildType.REBUILD_CHUNK, this.getDistanceSq());
            this.clearTaskState();
            compiled = this.compileTask;
        } finally {
            this.compileLock.unlock();
        }

        return compiled;
    }

    private void clearTaskState() {
        int i = 1;
    }

    /**
     * Returns null while a task is still PENDING, because that task will build the section anyway.
     * Otherwise it cancels any unfinished task and creates a resort task that reuses the current
     * compiled data.
     */
    @Nullable
    public ChunkBuildTask createResortTask() {
        this.compileLock.lock();

        Object task;

        try {
            if (this.compileTask == null || this.compileTask.getState() != ChunkBuildTask.State.PENDING) {
                if (this.compileTask != null && this.compileTask.getState() != ChunkBuildTask.State.DONE) {
                    this.compileTask.finish();
                    this.compileTask = null;
                }

                this.compileTask = new ChunkBuildTask(this, ChunkBuildTask.BuildType.RESORT_TRANSPARENCY, this.getDistanceSq());
                this.compileTask.setRenderData(this.compiledChunk);
                task = this.compileTask;
                return (ChunkBuildTask) task;
            }

            task = null;
        } finally {
            this.compileLock.unlock();
        }

        return (ChunkBuildTask) task;
    }

    /**
     * Squared distance from the section's centre (min corner + 8) to the player. For minX 16 and
     * player x 20, the x term is 4*4 = 16.
     */
    protected double getDistanceSq() {
        AbstractPlayerEntity player = Minecraft2.getInstance().player;
        double d0 = this.boundingBox.minX + 8.0D - player.posX;
        double d1 = this.boundingBox.minY + 8.0D - player.posY;
        double d2 = this.boundingBox.minZ + 8.0D - player.posZ;
        return d0 * d0 + d1 * d1 + d2 * d2;
    }

    private void beginBuffer(BufferBuilder blockBuffer, BlockPos origin) {
        blockBuffer.begin(7, DefaultVertexFormats.BLOCK);
        // Translates by minus the origin so vertices are stored relative to the section. A block
        // at (33, 64, -16) in a section at (32, 64, -16) lands at (1, 0, 0).
        blockBuffer.setTranslation((double) -origin.getX(), (double) -origin.getY(), (double) -origin.getZ());
    }

    private void finishLayer(BlockRenderLayer layer, float x, float y, float z, BufferBuilder layerBuffer, ChunkRenderData renderData) {
        // Translucent quads are sorted for the given viewer position, and the resulting vertex
        // state is saved so renderTranslucent can sort them again later.
        if (layer == BlockRenderLayer.TRANSLUCENT && !renderData.isUnused(layer)) {
            layerBuffer.sortVertexData(x, y, z);
            renderData.setOverlay(layerBuffer.getVertexState());
        }

        layerBuffer.finishDrawing();
    }

    /**
     * Builds a slight uniform scale wrapped in ±8 translations on a fresh identity matrix and
     * copies the result into modelviewBuffer. The push and pop leave the caller's GL matrix
     * unchanged.
     */
    private void setupOutlineState() {
        GlState.pushMatrix();
        GlState.loadIdentity();
        GlState.disableLighting();
        float f = 1.000001F;
        GlState.translate(-8.0F, -8.0F, -8.0F);
        GlState.scale(1.000001F, 1.000001F, 1.000001F);
        GlState.translate(8.0F, 8.0F, 8.0F);
        GlState.getFloat(2982, this.modelviewBuffer);
        GlState.popMatrix();
    }

    public void restoreModelview() {
        GlState.multMatrix(this.modelviewBuffer);
    }

    public ChunkRenderData getCompiledChunk() {
        return compiledChunk;
    }

    public void setCompiledChunk(ChunkRenderData compiledChunk) {
        this.compiledLock.lock();

        try {
            this.compiledChunk = compiledChunk;
        } finally {
            this.compiledLock.unlock();
        }
    }

    /**
     * Cancels pending work first so a running task cannot attach its results after the reset.
     */
    public void resetCompiledChunk() {
        this.cancelPendingTask();
        this.compiledChunk = ChunkRenderData.EMPTY;
    }

    public void deleteGlResources() {
        this.resetCompiledChunk();
        // With the world cleared, a later rebuildChunk skips all work, including setting
        // visibility.
        this.world = null;

        for (int i = 0; i < BlockRenderLayer.values().length; i++) {
            if (this.vertexBuffers[i] != null) {
                this.vertexBuffers[i].deleteGlBuffers();
            }
        }
    }

    public BlockPos getOrigin() {
        return this.origin;
    }

    /**
     * While an update is already pending, the changed flag accumulates. A call with true followed
     * by one with false still leaves sectionChanged true until clearDirty runs.
     */
    public void setNeedsUpdate(boolean sectionChanged) {
        if (this.pendingUpdate) {
            sectionChanged |= this.sectionChanged;
        }

        this.pendingUpdate = true;
        this.sectionChanged = sectionChanged;
        if (checkWorldDirty()) {
            this.dirty = true;
        }
    }

    public void clearDirty() {
        this.pendingUpdate = false;
        this.sectionChanged = false;
        this.dirty = false;
    }

    public boolean isPendingUpdate() {
        return this.pendingUpdate;
    }

    /**
     * True only when an update is pending and the section itself changed.
     */
    public boolean shouldUpdate() {
        return this.pendingUpdate && sectionChanged;
    }

    public BlockPos getFaceOrigin(EnumFacing facing) {
        return this.faceOrigins[facing.ordinal()];
    }

    public World getWorld() {
        return world;
    }

    private boolean checkWorldDirty() {
        if (this.world instanceof Viewer) {
            if (((Viewer) this.world).isDirty()) {
                return true;
            }
        }

        return false;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * With mipmap-cutout support, CUTOUT becomes CUTOUT_MIPPED except for redstone wire and plant
     * blocks. Without it, CUTOUT_MIPPED falls back to CUTOUT.
     */
    private BlockRenderLayer remapLayer(Block block, BlockRenderLayer layer) {
        if (this.useMipmapCutout) {
            if (layer == BlockRenderLayer.CUTOUT) {
                if (block instanceof RedstoneWireBlock2) {
                    return layer;
                } else {
                    return block instanceof PlantBlock ? layer : BlockRenderLayer.CUTOUT_MIPPED;
                }
            }
        } else if (layer == BlockRenderLayer.CUTOUT_MIPPED) {
            return BlockRenderLayer.CUTOUT;
        }

        return layer;
    }

    private void updateCompiledLayers(ChunkBuffer blockBuffers, ChunkRenderData renderData, boolean[] compiledLayers) {
        this.markLayerIfNotEmpty(BlockRenderLayer.CUTOUT, blockBuffers, renderData, compiledLayers);
        this.markLayerIfNotEmpty(BlockRenderLayer.CUTOUT_MIPPED, blockBuffers, renderData, compiledLayers);
        this.markLayerIfNotEmpty(BlockRenderLayer.TRANSLUCENT, blockBuffers, renderData, compiledLayers);
    }

    private void markLayerIfNotEmpty(BlockRenderLayer layer, ChunkBuffer blockBuffers, ChunkRenderData renderData, boolean[] compiledLayers) {
        if (blockBuffers.getLayerBuffer(layer).hasVertices()) {
            renderData.markCompiled(layer);
            compiledLayers[layer.ordinal()] = true;
        }
    }

    /**
     * The cache spans one extra block on every side (origin - 1 to origin + 16), so blocks on the
     * section's edge can read their neighbours. The REGION_CACHE hook, if present, receives the
     * cache before it is wrapped.
     */
    private CachedWorldView createRegionCache() {
        BlockPos start = this.origin.add(-1, -1, -1);
        RegionRenderCache cache = newRegionCache(this.world, start, this.origin.add(16, 16, 16), 1);
        if (RenderDispatch.REGION_CACHE.exists()) {
            RenderDispatch.dispatch(RenderDispatch.REGION_CACHE, this.world, this.origin, cache);
        }
        return new CachedWorldView(cache, start, 1);
    }

    /**
     * Looks a neighbour up in the grid only once and caches it. A null result is not cached, so
     * the grid is asked again next time.
     */
    public RenderChunk getNeighbour(RenderChunkGrid grid, EnumFacing facing) {
        RenderChunk adjacent = this.neighbourChunks[facing.ordinal()];

        if (adjacent == null) {
            adjacent = grid.getChunk(this.getFaceOrigin(facing));
            this.neighbourChunks[facing.ordinal()] = adjacent;
        }

        return adjacent;
    }

    public LevelChunk getOcclusionData(World world) {
        // Fetches the chunk again when none is cached or the cached one is no longer loaded.
        if (this.occlusionData == null || !this.occlusionData.isLoaded()) {
            LevelChunk occlusionChunk = world.getChunk(this.getOrigin());
            this.occlusionData = occlusionChunk;
            return occlusionChunk;
        } else {
            return this.occlusionData;
        }
    }

    /**
     * Protected so subclasses can supply a different region cache. The arguments are the start
     * corner, the end corner and the padding.
     */
    protected RegionRenderCache newRegionCache(World world, BlockPos chunkPos, BlockPos pos, int padding) {
        return new RegionRenderCache(world, chunkPos, pos, padding);
    }

}
