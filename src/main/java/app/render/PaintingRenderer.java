/*
 * Draws a painting entity as a grid of 16-pixel tiles, each a thin box. The front of each box
 * shows the variant's region of one shared painting texture, and the back and edges reuse fixed
 * regions of it. render sets up the transform and the optional outline tint, then
 * renderPaintingQuads walks the tiles. applyLighting runs for each tile before that tile's quads
 * are built, so each tile takes the light of the block it overlaps. The Entity-typed overrides
 * cast and forward to the PaintingEntity overloads, so any other entity throws ClassCastException.
 */
package app.render;

public class PaintingRenderer extends EntityRenderer {
    /**
     * One texture holds every painting variant; getTexture returns it for all entities, and the
     * variant's offsetX and offsetY pick the region to draw.
     */
    private static final ResourceLocation paintingTexture =
            new ResourceLocation("textures/painting/paintings_kristoffer_zetterstrand.png");

    public PaintingRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    public void render(PaintingEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlState.pushMatrix();
        GlState.translate(x, y, z);
        // Rotates about the vertical axis by 180 minus the yaw, so the geometry built later is in
        // the painting's own frame.
        GlState.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
        // Rescale-normal is needed because the scale below shrinks the normals given with each
        // vertex; it is switched off again before the matrix is popped.
        GlState.enableRescaleNormal();
        bindEntityTexture(entity);
        PaintingEntity.Variant art = entity.variant;
        // 0.0625 is 1/16, so the quad coordinates below are in texture pixels and 16 of them make
        // one block.
        float scale = 0.0625F;
        GlState.scale(scale, scale, scale);

        // In outline mode every quad is tinted with the team colour. Outline mode and the colour
        // material are switched off again afterwards so the tint does not leak into later draws.
        if (outlineEnabled) {
            GlState.enableColorMaterial();
            GlState.enableOutlineMode(getTeamColor(entity));
        }

        renderPaintingQuads(entity, art.width, art.height, art.offsetX, art.offsetY);

        if (outlineEnabled) {
            GlState.disableOutlineMode();
            GlState.disableColorMaterial();
            GlState.resetColor();
        }

        GlState.disableRescaleNormal();
        GlState.popMatrix();
        // Base rendering runs after the pop, so it sees the matrix without this method's rotation
        // and scale.
        super.render(entity, x, y, z, entityYaw, partialTicks);
    }

    public ResourceLocation getTexture(PaintingEntity entity) {
        return paintingTexture;
    }

    /**
     * Emits one 24-vertex box per 16x16 tile: a front quad at z -0.5 mapped to the variant's
     * region, a back quad at z 0.5 and four edge quads. Tile counts use integer division, so a
     * width of 40 gives two columns and any width under 16 gives none.
     */
    private void renderPaintingQuads(PaintingEntity painting, int width, int height, int textureU, int textureV) {
        // Centres the painting on the entity; for a width of 32 the tiles span x from -16 to 16.
        float originX = (float) (-width) / 2.0F;
        float originY = (float) (-height) / 2.0F;
        float scale = 0.5F;
        float u0 = 0.75F;
        float u1 = 0.8125F;
        float v0 = 0.0F;
        float v1 = 0.0625F;
        float u2 = 0.75F;
        float u3 = 0.8125F;
        float v2 = 0.001953125F;
        float v3 = 0.001953125F;
        float u4 = 0.7519531F;
        float u5 = 0.7519531F;
        float v4 = 0.0F;
        float v5 = 0.0625F;

        for (int ix = 0; ix < width / 16; ++ix) {
            for (int iy = 0; iy < height / 16; ++iy) {
                float x1 = originX + (float) ((ix + 1) * 16);
                float x0 = originX + (float) (ix * 16);
                float y1 = originY + (float) ((iy + 1) * 16);
                float y0 = originY + (float) (iy * 16);
                // Light is sampled at the tile centre and set before this tile's vertices are
                // submitted, because each tile is uploaded on its own.
                applyLighting(painting, (x1 + x0) / 2.0F, (y1 + y0) / 2.0F);
                // Texture coordinates run right to left and bottom to top over a texture 256
                // pixels across. For textureU 0, width 32 and ix 0, u6 is 32/256 = 0.125 and u7 is
                // 16/256 = 0.0625, so column 0 takes the rightmost 16 pixels of the region; u6
                // goes with x0 and u7 with x1 below.
                float u6 = (float) (textureU + width - ix * 16) / 256.0F;
                float u7 = (float) (textureU + width - (ix + 1) * 16) / 256.0F;
                float v6 = (float) (textureV + height - iy * 16) / 256.0F;
                float v7 = (float) (textureV + height - (iy + 1) * 16) / 256.0F;
                // The shared buffer is filled and uploaded once per tile, not once per painting.
                BufferHolder holder = BufferHolder.getShared();
                BufferBuilder buffer = holder.getBuffer();
                // 7: GL_QUADS
                buffer.begin(7, DefaultVertexFormats.POSITION_TEX_NORMAL);
                // Front face: four vertices at z -0.5 with the normal toward -z, using the
                // variant's texture coordinates.
                buffer.pos(x1, y0, -0.5D).tex(u7, v6).normal(0.0F, 0.0F, -1.0F).endVertex();
                buffer.pos(x0, y0, -0.5D).tex(u6, v6).normal(0.0F, 0.0F, -1.0F).endVertex();
                buffer.pos(x0, y1, -0.5D).tex(u6, v7).normal(0.0F, 0.0F, -1.0F).endVertex();
                buffer.pos(x1, y1, -0.5D).tex(u7, v7).normal(0.0F, 0.0F, -1.0F).endVertex();
                // Back face at z 0.5 uses a fixed 16x16 texel area (0.75 to 0.8125 in u, 0 to
                // 0.0625 in v) for every tile and every variant.
                buffer.pos(x1, y1, 0.5D).tex(0.75D, 0.0D).normal(0.0F, 0.0F, 1.0F).endVertex();
                buffer.pos(x0, y1, 0.5D).tex(0.8125D, 0.0D).normal(0.0F, 0.0F, 1.0F).endVertex();
                buffer.pos(x0, y0, 0.5D).tex(0.8125D, 0.0625D).normal(0.0F, 0.0F, 1.0F).endVertex();
                buffer.pos(x1, y0, 0.5D).tex(0.75D, 0.0625D).normal(0.0F, 0.0F, 1.0F).endVertex();
                // Top and bottom edges sample a single row at v 0.001953125, half a texel of 256,
                // so one line of texels is stretched across the depth.
                buffer.pos(x1, y1, -0.5D).tex(0.75D, 0.001953125D).normal(0.0F, 1.0F, 0.0F).endVertex();
                buffer.pos(x0, y1, -0.5D).tex(0.8125D, 0.001953125D).normal(0.0F, 1.0F, 0.0F).endVertex();
                buffer.pos(x0, y1, 0.5D).tex(0.8125D, 0.001953125D).normal(0.0F, 1.0F, 0.0F).endVertex();
                buffer.pos(x1, y1, 0.5D).tex(0.75D, 0.001953125D).normal(0.0F, 1.0F, 0.0F).endVertex();
                buffer.pos(x1, y0, 0.5D).tex(0.75D, 0.001953125D).normal(0.0F, -1.0F, 0.0F).endVertex();
                buffer.pos(x0, y0, 0.5D).tex(0.8125D, 0.001953125D).normal(0.0F, -1.0F, 0.0F).endVertex();
                buffer.pos(x0, y0, -0.5D).tex(0.8125D, 0.001953125D).normal(0.0F, -1.0F, 0.0F).endVertex();
                buffer.pos(x1, y0, -0.5D).tex(0.75D, 0.001953125D).normal(0.0F, -1.0F, 0.0F).endVertex();
                // Side edges likewise sample a single column at u 0.751953125.
                buffer.pos(x1, y1, 0.5D).tex(0.751953125D, 0.0D).normal(-1.0F, 0.0F, 0.0F).endVertex();
                buffer.pos(x1, y0, 0.5D).tex(0.751953125D, 0.0625D).normal(-1.0F, 0.0F, 0.0F).endVertex();
                buffer.pos(x1, y0, -0.5D).tex(0.751953125D, 0.0625D).normal(-1.0F, 0.0F, 0.0F).endVertex();
                buffer.pos(x1, y1, -0.5D).tex(0.751953125D, 0.0D).normal(-1.0F, 0.0F, 0.0F).endVertex();
                buffer.pos(x0, y1, -0.5D).tex(0.751953125D, 0.0D).normal(1.0F, 0.0F, 0.0F).endVertex();
                buffer.pos(x0, y0, -0.5D).tex(0.751953125D, 0.0625D).normal(1.0F, 0.0F, 0.0F).endVertex();
                buffer.pos(x0, y0, 0.5D).tex(0.751953125D, 0.0625D).normal(1.0F, 0.0F, 0.0F).endVertex();
                buffer.pos(x0, y1, 0.5D).tex(0.751953125D, 0.0D).normal(1.0F, 0.0F, 0.0F).endVertex();
                // Uploading ends this tile's draw; the next tile calls begin again on the same
                // buffer.
                holder.upload();
            }
        }
    }

    /**
     * Turns a tile centre, given in pixels from the painting's centre, into a block position,
     * reads that block's combined light and sets it as the lightmap coordinate.
     */
    private void applyLighting(PaintingEntity entity, float x, float y) {
        int x2 = MathHelper.floor(entity.posX);
        // Dividing by 16 turns pixels into blocks; the y offset always adds to the height,
        // whatever the facing.
        int y2 = MathHelper.floor(entity.posY + (double)(y / 16.0F));
        int z2 = MathHelper.floor(entity.posZ);
        EnumFacing enumfacing = entity.facing;

        // The horizontal offset runs along x or z, with a sign set by the facing; for any facing
        // other than these four, only the entity's own x and z are used.
        if (enumfacing == EnumFacing.NORTH) {
            x2 = MathHelper.floor(entity.posX + (double)(x / 16.0F));
        }

        if (enumfacing == EnumFacing.WEST) {
            z2 = MathHelper.floor(entity.posZ - (double)(x / 16.0F));
        }

        if (enumfacing == EnumFacing.SOUTH) {
            x2 = MathHelper.floor(entity.posX - (double)(x / 16.0F));
        }

        if (enumfacing == EnumFacing.EAST) {
            z2 = MathHelper.floor(entity.posZ + (double)(x / 16.0F));
        }

        int combinedLight = this.renderManager.level.getCombinedLight(new BlockPos(x2, y2, z2), 0);
        // The combined value packs two coordinates: the remainder modulo 65536 is one and the
        // quotient is the other. For 15728880 both come out as 240.
        int lightU = combinedLight % 65536;
        int lightV = combinedLight / 65536;
        GlConstants.setLightmapCoords(GlConstants.LIGHTMAP_UNIT, (float)lightU, (float)lightV);
        // Sets the draw colour to white before the tile is drawn.
        GlState.color(1.0F, 1.0F, 1.0F);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return this.getTexture((PaintingEntity) entity);
    }

    @Override
    public void render(Entity entityIn, double x, double y, double z, float entityYaw, float partialTicks) {
        // Entry point from the base class; it forwards to the typed overload above.
        this.render((PaintingEntity) entityIn, x, y, z, entityYaw, partialTicks);
    }
}
