/*
 * Draws the end portal surface as layered, scrolling, tinted faces of a unit block. Unless a
 * shader path runs and returns true, it saves GL state, captures two 4x4 matrices, and for each of
 * a distance-dependent number of layers sets up generated texture coordinates and a per-layer
 * matrix, emits quads on the faces the tile reports, and uploads them. A shared Random is reseeded
 * on each call, so the layer tints repeat every frame. Subclasses change the layer count and
 * top-face height through getPassCount and getPortalOffset.
 */
package app.render;

import java.nio.FloatBuffer;
import java.util.Random;

public class EndPortalRenderer extends TileEntityRenderer<FacingTile> {
    private static final ResourceLocation skyTexture = new ResourceLocation("textures/environment/end_sky.png");
    private static final ResourceLocation portalTexture = new ResourceLocation("textures/entity/end_portal.png");
    /**
     * Static and shared by all instances; render reseeds it with this same value before use.
     */
    private static final Random random = new Random(31100L);
    /**
     * Static buffers that receive the two matrices captured at the start of each fallback render.
     */
    private static final FloatBuffer modelViewBuffer = BufferUtils2.createFloatBuffer(16);
    private static final FloatBuffer projectionBuffer = BufferUtils2.createFloatBuffer(16);
    /**
     * Per-instance scratch buffer that fillBuffer overwrites on every call.
     */
    private final FloatBuffer matrixBuffer = BufferUtils2.createFloatBuffer(16);

    @Override
    public void render(FacingTile tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // The fallback drawing below runs when shaders are off or the shader call returns false.
        if (!GlCapabilities.isShaders() || !VaoBinder.renderShader(tile, x, y, z, partialTicks, destroyStage, this.getPortalOffset())) {
            GlState.pushState();
            random.setSeed(31100L);
            // Captures the current matrices into the static buffers; they are multiplied into each
            // layer's matrix below.
            GlState.getFloat(2982, modelViewBuffer);
            GlState.getFloat(2983, projectionBuffer);
            // Passes the squared camera-relative distance: x=20, y=10, z=10 gives 600, which falls
            // between 576 and 1024 for 13 passes.
            int passCount = this.getPassCount(x * x + y * y + z * z);
            float portalOffset = this.getPortalOffset();
            boolean portalFlag = false;

            for(int layer = 0; layer < passCount; ++layer) {
                GlState.pushMatrix();
                // Later layers get a larger factor of 2/(18 - layer): about 0.118 at layer 1 and
                // 0.5 at layer 14; layer 0 uses a fixed 0.15 instead.
                float layerScale = 2.0F / (float)(18 - layer);
                // Layer 0 draws the sky texture with alpha blending; every later layer draws the
                // portal texture with ONE, ONE blending, set at layer 1 and kept after that.
                if (layer == 0) {
                    this.bindTexture(skyTexture);
                    layerScale = 0.15F;
                    GlState.enableBlend();
                    GlState.blendFunc(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA);
                }

                if (layer >= 1) {
                    this.bindTexture(portalTexture);
                    // Records that the dispatcher flag was set so it is cleared after the loop.
                    portalFlag = true;
                    Minecraft2.getInstance().packetDispatcher.setPortalRendering(true);
                }

                if (layer == 1) {
                    GlState.enableBlend();
                    GlState.blendFunc(GlState.SourceFactor.ONE, GlState.DestFactor.ONE);
                }

                // fillBuffer returns the same buffer each time, so each plane must be read by its
                // texGen call before the next fill.
                GlState.texGen(GlState.TexGen.COORD_S, 9216);
                GlState.texGen(GlState.TexGen.COORD_T, 9216);
                GlState.texGen(GlState.TexGen.COORD_R, 9216);
                GlState.texGen(GlState.TexGen.COORD_S, 9474, this.fillBuffer(1.0F, 0.0F, 0.0F, 0.0F));
                GlState.texGen(GlState.TexGen.COORD_T, 9474, this.fillBuffer(0.0F, 1.0F, 0.0F, 0.0F));
                GlState.texGen(GlState.TexGen.COORD_R, 9474, this.fillBuffer(0.0F, 0.0F, 1.0F, 0.0F));
                GlState.enableTexGen(GlState.TexGen.COORD_S);
                GlState.enableTexGen(GlState.TexGen.COORD_T);
                GlState.enableTexGen(GlState.TexGen.COORD_R);
                // Pops the matrix pushed at the top of the loop before switching matrix mode.
                GlState.popMatrix();
                GlState.matrixMode(5890);
                // Builds a fresh matrix in mode 5890: it centres and halves, offsets by layer and
                // time, rotates by a layer-dependent angle, scales, then multiplies in the
                // captured projection and model-view matrices.
                GlState.pushMatrix();
                GlState.loadIdentity();
                GlState.translate(0.5F, 0.5F, 0.0F);
                GlState.scale(0.5F, 0.5F, 1.0F);
                float layerPlusOne = (float)(layer + 1);
                // The time term cycles from 0 to 1 every 800000 units of system time; the scroll
                // per cycle grows with the layer, 2 + 1/1.5 ≈ 2.67 at layer 0.
                GlState.translate(17.0F / layerPlusOne, (2.0F + layerPlusOne / 1.5F) * (Minecraft2.getSystemTime() % 800000.0F / 800000.0F), 0.0F);
                GlState.rotate((layerPlusOne * layerPlusOne * 4321.0F + layerPlusOne * 9.0F) * 2.0F, 0.0F, 0.0F, 1.0F);
                // Scale is 4.5 - (layer + 1)/4, so 4.25 at layer 0 and 0.75 at layer 14.
                GlState.scale(4.5F - layerPlusOne / 4.0F, 4.5F - layerPlusOne / 4.0F, 1.0F);
                GlState.multMatrix(projectionBuffer);
                GlState.multMatrix(modelViewBuffer);
                BufferHolder tessellator = BufferHolder.getShared();
                BufferBuilder buffer = tessellator.getBuffer();
                buffer.begin(7, DefaultVertexFormats.POSITION_COLOR);
                // Three draws per layer in a fixed order; with the reseed above, layer n always
                // gets the same tint, scaled by layerScale.
                float red = (random.nextFloat() * 0.5F + 0.1F) * layerScale;
                float green = (random.nextFloat() * 0.5F + 0.4F) * layerScale;
                float blue = (random.nextFloat() * 0.5F + 0.5F) * layerScale;
                // Each face is added only when tile.isUpFacing accepts that direction, and one
                // layer may add several faces.
                if (tile.isUpFacing(EnumFacing.SOUTH)) {
                    buffer.pos(x, y, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x + 1.0D, y, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x + 1.0D, y + 1.0D, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x, y + 1.0D, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                }

                if (tile.isUpFacing(EnumFacing.NORTH)) {
                    buffer.pos(x, y + 1.0D, z).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x + 1.0D, y + 1.0D, z).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x + 1.0D, y, z).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x, y, z).color(red, green, blue, 1.0F).endVertex();
                }

                if (tile.isUpFacing(EnumFacing.EAST)) {
                    buffer.pos(x + 1.0D, y + 1.0D, z).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x + 1.0D, y + 1.0D, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x + 1.0D, y, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x + 1.0D, y, z).color(red, green, blue, 1.0F).endVertex();
                }

                if (tile.isUpFacing(EnumFacing.WEST)) {
                    buffer.pos(x, y, z).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x, y, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x, y + 1.0D, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x, y + 1.0D, z).color(red, green, blue, 1.0F).endVertex();
                }

                if (tile.isUpFacing(EnumFacing.DOWN)) {
                    buffer.pos(x, y, z).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x + 1.0D, y, z).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x + 1.0D, y, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x, y, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                }

                // Only the UP face uses portalOffset for its height; the other faces lie on the
                // unit cube.
                if (tile.isUpFacing(EnumFacing.UP)) {
                    buffer.pos(x, y + portalOffset, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x + 1.0D, y + portalOffset, z + 1.0D).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x + 1.0D, y + portalOffset, z).color(red, green, blue, 1.0F).endVertex();
                    buffer.pos(x, y + portalOffset, z).color(red, green, blue, 1.0F).endVertex();
                }

                tessellator.upload();
                GlState.popMatrix();
                GlState.matrixMode(5888);
                // Rebinds the sky texture at the end of each layer; the next portal layer binds
                // the portal texture again.
                this.bindTexture(skyTexture);
            }

            GlState.disableBlend();
            GlState.disableTexGen(GlState.TexGen.COORD_S);
            GlState.disableTexGen(GlState.TexGen.COORD_T);
            GlState.disableTexGen(GlState.TexGen.COORD_R);
            // Restores the state saved by pushState; the dispatcher flag is reset only if a portal
            // layer set it, so with a single pass it is never touched.
            GlState.popState();
            if (portalFlag) {
                Minecraft2.getInstance().packetDispatcher.setPortalRendering(false);
            }
        }
    }

    /**
     * Fewer layers at greater distance: the thresholds are the squares of 16, 24, 32, 64, 96, 128,
     * 160 and 192, and beyond 192 only layer 0, the sky, is drawn.
     */
    protected int getPassCount(double distance) {
        int passes;
        if (distance > 36864.0D) {
            passes = 1;
        } else if (distance > 25600.0D) {
            passes = 3;
        } else if (distance > 16384.0D) {
            passes = 5;
        } else if (distance > 9216.0D) {
            passes = 7;
        } else if (distance > 4096.0D) {
            passes = 9;
        } else if (distance > 1024.0D) {
            passes = 11;
        } else if (distance > 576.0D) {
            passes = 13;
        } else if (distance > 256.0D) {
            passes = 14;
        } else {
            passes = 15;
        }

        return passes;
    }

    protected float getPortalOffset() { return 0.75F; }

    /**
     * clear resets the position so the four values start at index 0, and flip readies them for
     * reading by the caller.
     */
    private FloatBuffer fillBuffer(float v0, float v1, float v2, float v3) {
        this.matrixBuffer.clear();
        this.matrixBuffer.put(v0).put(v1).put(v2).put(v3);
        this.matrixBuffer.flip();
        return this.matrixBuffer;
    }
}
