/*
 * Draws chunk boundary guides around the player's current chunk as two line batches on the shared
 * buffer. The first batch is drawn at width 1. It holds red vertical lines at the corners of the
 * surrounding chunk grid, plus yellow vertical lines and horizontal rings every 2 blocks on the
 * current chunk's edges. The second batch is drawn at width 2 and holds blue vertical lines at the
 * current chunk's corners and rings every 16 blocks. Every vertical line runs from Y 0 to 256,
 * with coordinates relative to the interpolated player position.
 */
package app.render;

public class ChunkBorderRenderer implements DebugRenderer.Renderer {
    private final Minecraft2 renderContext;

    public ChunkBorderRenderer(Minecraft2 renderContext) {
        this.renderContext = renderContext;
    }

    @Override
    public void render(float partialTicks, long finishTimeNano) {
        AbstractPlayerEntity player = this.renderContext.player;
        BufferHolder tessellator = BufferHolder.getShared();
        BufferBuilder buffer = tessellator.getBuffer();
        double playerX = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks;
        double playerY = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks;
        double playerZ = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks;
        double lowerY = 0.0D - playerY;
        // Both Y bounds are fixed world heights shifted by the camera, so the lines span 0 to 256
        // whatever the player's height.
        double upperY = 256.0D - playerY;

        GlState.pushMatrix();
        GlState.disableBlend();
        // Chunk coordinate times 16 gives the chunk's lowest block X; e.g. chunkCoordX -3 and
        // playerX -40.5 give -48 + 40.5 = 7.5.
        double lowerX = (double) (player.chunkCoordX << 4) - playerX;
        double lowerZ = (double) (player.chunkCoordZ << 4) - playerZ;
        GlState.lineWidth(1.0F);

        buffer.begin(3, DefaultVertexFormats.POSITION_COLOR);

        int i;
        // Offsets -16, 0, 16 and 32 on both axes give 16 corner lines, which cover the current
        // chunk and its eight neighbours.
        for (i = -16; i <= 32; i += 16) {
            for (int j = -16; j <= 32; j += 16) {
                // The whole batch is one strip, so each vertical line is bracketed by zero-alpha
                // copies of its end points. The segments that join one line to the next run
                // between those zero-alpha vertices.
                buffer.pos(lowerX + (double) i, lowerY, lowerZ + (double) j).color(1.0F, 0.0F, 0.0F, 0.0F).endVertex();
                buffer.pos(lowerX + (double) i, lowerY, lowerZ + (double) j).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                buffer.pos(lowerX + (double) i, upperY, lowerZ + (double) j).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                buffer.pos(lowerX + (double) i, upperY, lowerZ + (double) j).color(1.0F, 0.0F, 0.0F, 0.0F).endVertex();
            }
        }

        // Seven inner lines per edge, at offsets 2 through 14. The corners themselves come from
        // the corner loops.
        for (i = 2; i < 16; i += 2) {
            buffer.pos(lowerX + (double) i, lowerY, lowerZ).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(lowerX + (double) i, lowerY, lowerZ).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX + (double) i, upperY, lowerZ).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX + (double) i, upperY, lowerZ).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(lowerX + (double) i, lowerY, lowerZ + 16.0D).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(lowerX + (double) i, lowerY, lowerZ + 16.0D).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX + (double) i, upperY, lowerZ + 16.0D).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX + (double) i, upperY, lowerZ + 16.0D).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
        }

        // Same inner lines as above, but on the two edges at constant X instead of constant Z.
        for (i = 2; i < 16; i += 2) {
            buffer.pos(lowerX, lowerY, lowerZ + (double) i).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(lowerX, lowerY, lowerZ + (double) i).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX, upperY, lowerZ + (double) i).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX, upperY, lowerZ + (double) i).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(lowerX + 16.0D, lowerY, lowerZ + (double) i).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(lowerX + 16.0D, lowerY, lowerZ + (double) i).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX + 16.0D, upperY, lowerZ + (double) i).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX + 16.0D, upperY, lowerZ + (double) i).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
        }

        // One ring every 2 blocks from 0 to 256, 129 rings in all. Each ring traces the chunk's
        // four corners back to its start, with zero-alpha vertices at both ends like the vertical
        // lines.
        for (i = 0; i <= 256; i += 2) {
            double lineY = (double) i - playerY;
            buffer.pos(lowerX, lineY, lowerZ).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(lowerX, lineY, lowerZ).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX, lineY, lowerZ + 16.0D).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX + 16.0D, lineY, lowerZ + 16.0D).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX + 16.0D, lineY, lowerZ).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX, lineY, lowerZ).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(lowerX, lineY, lowerZ).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
        }

        // Uploading here ends the first batch before the line width changes, so that batch draws
        // at width 1 and the same shared buffer can be begun again.
        tessellator.upload();
        GlState.lineWidth(2.0F);
        buffer.begin(3, DefaultVertexFormats.POSITION_COLOR);

        // Offsets 0 and 16 only, so these lines mark just the current chunk's four corners.
        for (i = 0; i <= 16; i += 16) {
            for (int j = 0; j <= 16; j += 16) {
                buffer.pos(lowerX + (double) i, lowerY, lowerZ + (double) j).color(0.25F, 0.25F, 1.0F, 0.0F).endVertex();
                buffer.pos(lowerX + (double) i, lowerY, lowerZ + (double) j).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
                buffer.pos(lowerX + (double) i, upperY, lowerZ + (double) j).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
                buffer.pos(lowerX + (double) i, upperY, lowerZ + (double) j).color(0.25F, 0.25F, 1.0F, 0.0F).endVertex();
            }
        }

        // Rings every 16 blocks, 17 of them between Y 0 and 256, drawn over the thinner 2-block
        // rings.
        for (i = 0; i <= 256; i += 16) {
            double lineY = (double) i - playerY;
            buffer.pos(lowerX, lineY, lowerZ).color(0.25F, 0.25F, 1.0F, 0.0F).endVertex();
            buffer.pos(lowerX, lineY, lowerZ).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
            buffer.pos(lowerX, lineY, lowerZ + 16.0D).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
            buffer.pos(lowerX + 16.0D, lineY, lowerZ + 16.0D).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
            buffer.pos(lowerX + 16.0D, lineY, lowerZ).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
            buffer.pos(lowerX, lineY, lowerZ).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
            buffer.pos(lowerX, lineY, lowerZ).color(0.25F, 0.25F, 1.0F, 0.0F).endVertex();
        }

        tessellator.upload();
        // Width goes back to 1, and blending, which was turned off near the start, is turned back
        // on.
        GlState.lineWidth(1.0F);
        GlState.enableBlend();
        GlState.popMatrix();
    }
}
