// Stand-in for the game's RenderGlobal (host class missing from the first commit): the world renderer. The world's
// blocks are drawn in render chunks of 16 cubed as plain coloured cubes (there is no art), lit by the sky; its box
// drawing helpers draw boxes.
package app.render;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class RenderGlobal {
    /** How many render chunks around the viewer's are drawn, each way. */
    private static final int RADIUS = 3;
    private final CachedChunkRenderer chunkRenderer = new CachedChunkRenderer();
    private final Map<BlockPos, IndexedRenderChunk> renderChunks = new HashMap<>();
    private final List<IndexedRenderChunk> unusedChunks = new ArrayList<>();
    private final Map<Block, float[]> blockColors = new IdentityHashMap<>();
    private final FloatBuffer lightBuffer = BufferUtils.createFloatBuffer(4);
    private int chunkCount;

    /** Every render chunk is made anew and built again. */
    public void loadRenderers() {
        for (IndexedRenderChunk chunk : this.renderChunks.values()) {
            chunk.deleteGlResources();
        }
        for (IndexedRenderChunk chunk : this.unusedChunks) {
            chunk.deleteGlResources();
        }
        this.renderChunks.clear();
        this.unusedChunks.clear();
    }

    /** The render chunks holding the blocks from one corner to the other, and their neighbours, are built again. */
    public void markBlockRangeForRenderUpdate(BlockPos from, BlockPos to) {
        for (IndexedRenderChunk chunk : this.renderChunks.values()) {
            BlockPos origin = chunk.getOrigin();
            if (origin.getX() <= to.getX() + 1 && origin.getX() + 16 > from.getX() - 1 && origin.getY() <= to.getY() + 1 && origin.getY() + 16 > from.getY() - 1
                    && origin.getZ() <= to.getZ() + 1 && origin.getZ() + 16 > from.getZ() - 1) {
                chunk.setNeedsUpdate(false);
            }
        }
    }

    /**
     * The sky's colour, by the time of day: the whole frame is cleared to it. The brightness is
     * CustomWorld's (its night mode's, else the world's sun); FullBright keeps it full.
     */
    public void renderSky(World world) {
        float light = this.getLight(world);
        GL11.glClearColor(0.45F * light, 0.62F * light, 0.85F * light, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
    }

    /** How bright the world is drawn, 0 to 1: FullBright's full light, else the sky's brightness. */
    public float getLight(World world) {
        ModuleManager modules = Client.instance.moduleManager;
        if (modules.fullBrightModule.isEnabled()) {
            return 1.0F;
        }
        return modules.customWorld.getBrightness(world);
    }

    /**
     * The world's blocks, in the render chunks around the viewer, as the camera sees them: lit by
     * the lightmap (see getLight), in fog as far as the chunks reach (CustomWorld's colour and distance where it says). Chunks
     * that come into range are moved there, and rebuilt where their blocks changed. While XRay is
     * on, only the blocks chosen in its screen are drawn.
     */
    public void renderBlocks(Entity viewer, double cameraX, double cameraY, double cameraZ) {
        World world = viewer.world;
        this.placeChunks(world, viewer);
        float light = this.getLight(world);
        GlState.enableDepth();
        GlState.disableTexture2D();
        GlState.disableBlend();
        this.setupFog(world, light);
        for (IndexedRenderChunk chunk : this.renderChunks.values()) {
            if (chunk.isPendingUpdate() || chunk.getCompiledChunk() == ChunkRenderData.EMPTY) {
                this.compileChunk(world, chunk);
            }
            if (!chunk.getCompiledChunk().isUnused(BlockRenderLayer.SOLID)) {
                this.chunkRenderer.renderChunks.add(chunk);
            }
        }
        this.chunkRenderer.initialized = true;
        this.chunkRenderer.render(BlockRenderLayer.SOLID);
        this.renderSnow(cameraX, cameraY, cameraZ);
        GL11.glDisable(GL11.GL_FOG);
        GlState.enableTexture2D();
        GlState.resetColor();
    }

    /**
     * CustomWorld's Снег: flakes falling around the camera, 16 blocks each way, each a point at
     * its own place and height, coming down a block and a half a second.
     */
    private void renderSnow(double cameraX, double cameraY, double cameraZ) {
        CustomWorld customWorld = Client.instance.moduleManager.customWorld;
        if (!customWorld.isEnabled() || !customWorld.snow.getValue()) {
            return;
        }
        double fall = Minecraft2.getSystemTime() / 1000.0D * 1.5D;
        java.util.Random random = new java.util.Random(0L);
        GL11.glPointSize(3.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glBegin(GL11.GL_POINTS);
        for (int i = 0; i < 1500; i++) {
            // Each flake keeps its place in the world, wrapped into the 32 blocks round the camera.
            double x = ((random.nextDouble() * 32.0D - cameraX) % 32.0D + 48.0D) % 32.0D - 16.0D;
            double z = ((random.nextDouble() * 32.0D - cameraZ) % 32.0D + 48.0D) % 32.0D - 16.0D;
            double y = 16.0D - (random.nextDouble() * 32.0D + fall) % 32.0D;
            GL11.glVertex3d(x, y, z);
        }
        GL11.glEnd();
        GL11.glPointSize(1.0F);
    }

    /** Linear fog to the end of the drawn chunks; CustomWorld's Туман gives it its colour and distance. */
    private void setupFog(World world, float light) {
        CustomWorld customWorld = Client.instance.moduleManager.customWorld;
        float far = RADIUS * 16.0F;
        int color = 0;
        if (customWorld.isEnabled() && customWorld.fog.getValue()) {
            far *= customWorld.fogDistance.getValue();
            color = customWorld.fogColor.getValue();
        }
        this.lightBuffer.clear();
        if (color != 0) {
            this.lightBuffer.put(new float[] {(color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F}).flip();
        } else {
            this.lightBuffer.put(new float[] {0.45F * light, 0.62F * light, 0.85F * light, 1.0F}).flip();
        }
        GL11.glEnable(GL11.GL_FOG);
        GL11.glFogi(GL11.GL_FOG_MODE, GL11.GL_LINEAR);
        GL11.glFogf(GL11.GL_FOG_START, far * 0.6F);
        GL11.glFogf(GL11.GL_FOG_END, far);
        GL11.glFog(GL11.GL_FOG_COLOR, this.lightBuffer);
    }

    /**
     * Keeps a render chunk at each section around the viewer's that holds blocks: chunks left out
     * of range are moved to the new places (which posts the chunk's move to the client).
     */
    private void placeChunks(World world, Entity viewer) {
        int cx = MathHelper.floor(viewer.posX) >> 4;
        int cz = MathHelper.floor(viewer.posZ) >> 4;
        java.util.Set<BlockPos> wanted = new java.util.HashSet<>();
        java.util.Set<Integer> sections = new java.util.TreeSet<>();
        if (world.floor != null) {
            sections.add(world.floorLevel >> 4);
            sections.add((world.floorLevel + 1) >> 4);
        }
        for (BlockPos pos : world.blocks.keySet()) {
            if (Math.abs((pos.getX() >> 4) - cx) <= RADIUS && Math.abs((pos.getZ() >> 4) - cz) <= RADIUS) {
                sections.add(pos.getY() >> 4);
            }
        }
        for (int x = cx - RADIUS; x <= cx + RADIUS; x++) {
            for (int z = cz - RADIUS; z <= cz + RADIUS; z++) {
                for (int y : sections) {
                    wanted.add(new BlockPos(x << 4, y << 4, z << 4));
                }
            }
        }
        for (java.util.Iterator<Map.Entry<BlockPos, IndexedRenderChunk>> it = this.renderChunks.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<BlockPos, IndexedRenderChunk> entry = it.next();
            if (!wanted.contains(entry.getKey())) {
                this.unusedChunks.add(entry.getValue());
                it.remove();
            }
        }
        for (BlockPos origin : wanted) {
            if (!this.renderChunks.containsKey(origin)) {
                IndexedRenderChunk chunk = this.unusedChunks.isEmpty() ? new IndexedRenderChunk(world, this, this.chunkCount++) : this.unusedChunks.remove(this.unusedChunks.size() - 1);
                chunk.setPosition(origin.getX(), origin.getY(), origin.getZ());
                this.renderChunks.put(origin, chunk);
            }
        }
    }

    /** Builds the chunk's solid layer into its display list: the faces of its blocks that border no opaque block. */
    private void compileChunk(World world, IndexedRenderChunk chunk) {
        chunk.clearDirty();
        XRay xRay = Client.instance.moduleManager.xRay;
        BlockPos origin = chunk.getOrigin();
        ChunkRenderData data = new ChunkRenderData();
        data.markUsed(BlockRenderLayer.SOLID);
        int list = chunk.getBufferIndex(BlockRenderLayer.SOLID, data);
        GL11.glNewList(list, GL11.GL_COMPILE);
        GL11.glBegin(GL11.GL_QUADS);
        boolean any = false;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                for (int z = 0; z < 16; z++) {
                    pos.setPos(origin.getX() + x, origin.getY() + y, origin.getZ() + z);
                    BlockState state = world.getBlockState(pos);
                    Block block = state.getBlock();
                    if (block == Blocks.AIR || xRay.isEnabled() && !xRay.isChosen(block)) {
                        continue;
                    }
                    AxisAlignedBB box = block.getBoundingBox(state, world, pos);
                    if (box == null) {
                        box = Block.FULL_BLOCK_AABB;
                    }
                    float[] color = this.getBlockColor(block);
                    for (EnumFacing side : EnumFacing.VALUES) {
                        if (xRay.isEnabled() || block.shouldSideBeRendered(state, world, pos, side)) {
                            addFace(box.offset(x, y, z), side, color);
                            any = true;
                        }
                    }
                }
            }
        }
        GL11.glEnd();
        GL11.glEndList();
        if (any) {
            chunk.setCompiledChunk(data);
        } else {
            chunk.setCompiledChunk(new ChunkRenderData());
        }
    }

    /** One face of the box, shaded by the way it faces (the top brightest). */
    private static void addFace(AxisAlignedBB b, EnumFacing side, float[] color) {
        float shade = side == EnumFacing.UP ? 1.0F : side == EnumFacing.DOWN ? 0.5F : side.getAxis() == EnumFacing.Axis.X ? 0.6F : 0.8F;
        GL11.glColor4f(color[0] * shade, color[1] * shade, color[2] * shade, 1.0F);
        double[][] corners;
        switch (side) {
            case UP: corners = new double[][] {{b.minX, b.maxY, b.minZ}, {b.minX, b.maxY, b.maxZ}, {b.maxX, b.maxY, b.maxZ}, {b.maxX, b.maxY, b.minZ}}; break;
            case DOWN: corners = new double[][] {{b.minX, b.minY, b.minZ}, {b.maxX, b.minY, b.minZ}, {b.maxX, b.minY, b.maxZ}, {b.minX, b.minY, b.maxZ}}; break;
            case NORTH: corners = new double[][] {{b.minX, b.minY, b.minZ}, {b.minX, b.maxY, b.minZ}, {b.maxX, b.maxY, b.minZ}, {b.maxX, b.minY, b.minZ}}; break;
            case SOUTH: corners = new double[][] {{b.minX, b.minY, b.maxZ}, {b.maxX, b.minY, b.maxZ}, {b.maxX, b.maxY, b.maxZ}, {b.minX, b.maxY, b.maxZ}}; break;
            case WEST: corners = new double[][] {{b.minX, b.minY, b.minZ}, {b.minX, b.minY, b.maxZ}, {b.minX, b.maxY, b.maxZ}, {b.minX, b.maxY, b.minZ}}; break;
            default: corners = new double[][] {{b.maxX, b.minY, b.minZ}, {b.maxX, b.maxY, b.minZ}, {b.maxX, b.maxY, b.maxZ}, {b.maxX, b.minY, b.maxZ}}; break;
        }
        for (double[] c : corners) {
            GL11.glVertex3d(c[0], c[1], c[2]);
        }
    }

    /** A block's colour, there being no art: a hue from its name in the block list. */
    private float[] getBlockColor(Block block) {
        return this.blockColors.computeIfAbsent(block, b -> {
            String name = "";
            for (java.lang.reflect.Field field : Blocks.class.getFields()) {
                try {
                    if (field.get(null) == b) {
                        name = field.getName();
                        break;
                    }
                } catch (IllegalAccessException e) {
                    break;
                }
            }
            int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65536.0F, 0.45F, 0.8F);
            return new float[] {(rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F};
        });
    }

    public void updateTileEntities(Set<TileEntity> removed, Set<TileEntity> added) {
    }

    public static void drawBoundingBox(AxisAlignedBB box, float red, float green, float blue, float alpha) {
        drawBoundingBox(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ, red, green, blue, alpha);
    }

    public static void drawBoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        BufferHolder holder = BufferHolder.getShared();
        holder.getBuffer().begin(GL11.GL_LINE_STRIP, DefaultVertexFormats.POSITION_COLOR);
        drawBoundingBox(holder.getBuffer(), minX, minY, minZ, maxX, maxY, maxZ, red, green, blue, alpha);
        holder.upload();
    }

    /** Appends the twelve edges of the box as one line strip. */
    public static void drawBoundingBox(BufferBuilder buffer, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        double[][] path = {
            {minX, minY, minZ}, {maxX, minY, minZ}, {maxX, minY, maxZ}, {minX, minY, maxZ}, {minX, minY, minZ},
            {minX, maxY, minZ}, {maxX, maxY, minZ}, {maxX, maxY, maxZ}, {minX, maxY, maxZ}, {minX, maxY, minZ},
            {minX, maxY, maxZ}, {minX, minY, maxZ}, {maxX, minY, maxZ}, {maxX, maxY, maxZ}, {maxX, maxY, minZ}, {maxX, minY, minZ}
        };
        for (double[] p : path) {
            buffer.pos(p[0], p[1], p[2]).color(red, green, blue, alpha).endVertex();
        }
    }

    public static void drawBox(AxisAlignedBB box, float red, float green, float blue, float alpha) {
        BufferHolder holder = BufferHolder.getShared();
        holder.getBuffer().begin(GL11.GL_TRIANGLE_STRIP, DefaultVertexFormats.POSITION_COLOR);
        addBox(holder.getBuffer(), box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ, red, green, blue, alpha);
        holder.upload();
    }

    /** Appends the six faces of the box as one triangle strip. */
    public static void addBox(BufferBuilder buffer, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        double[][] strip = {
            {minX, minY, minZ}, {minX, minY, minZ}, {minX, minY, maxZ}, {minX, maxY, minZ}, {minX, maxY, maxZ}, {minX, maxY, maxZ},
            {minX, minY, maxZ}, {maxX, maxY, maxZ}, {maxX, minY, maxZ}, {maxX, minY, maxZ}, {maxX, minY, minZ}, {maxX, maxY, maxZ},
            {maxX, maxY, minZ}, {maxX, maxY, minZ}, {maxX, minY, minZ}, {minX, maxY, minZ}, {minX, minY, minZ}, {minX, minY, minZ},
            {maxX, minY, minZ}, {minX, minY, maxZ}, {maxX, minY, maxZ}, {maxX, minY, maxZ}, {minX, maxY, minZ}, {minX, maxY, minZ},
            {minX, maxY, maxZ}, {maxX, maxY, minZ}, {maxX, maxY, maxZ}, {maxX, maxY, maxZ}
        };
        for (double[] p : strip) {
            buffer.pos(p[0], p[1], p[2]).color(red, green, blue, alpha).endVertex();
        }
    }
}
