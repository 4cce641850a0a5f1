/*
 * Shades each solid face of every non-air block in a cube about 6 blocks around the player. A face
 * is shaded when the block reports a SOLID face shape on that side, and the shading covers the
 * matching side of its bounding box. The block range uses the player's tick position, while
 * vertices are offset by the interpolated position. Each qualifying face is its own four-vertex
 * batch, begun and uploaded on the shared buffer, so one full block can cost six uploads. Depth
 * writing stays off for the whole pass.
 */
package app.render;

import java.util.Iterator;

public class CollisionShapeRenderer implements DebugRenderer.Renderer {
    private final Minecraft2 renderContext;

    public CollisionShapeRenderer(Minecraft2 renderContext) {
        this.renderContext = renderContext;
    }

    @Override
    public void render(float partialTicks, long finishTimeNano) {
        AbstractPlayerEntity player = this.renderContext.player;
        // Interpolated camera position, e.g. lastTickPosY 64, posY 65 and partialTicks 0.5 give
        // 64.5; every face vertex subtracts it.
        double playerX = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks;
        double playerY = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks;
        double playerZ = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks;
        World world = this.renderContext.player.world;
        // Flooring keeps the range on whole block coordinates; a player at X 10.4 gives a range
        // from 4 to 16.
        Iterable<BlockPos> iterable = BlockPos.getAllInBox(MathHelper.floor(player.posX - 6.0D), MathHelper.floor(player.posY - 6.0D), MathHelper.floor(player.posZ - 6.0D), MathHelper.floor(player.posX + 6.0D), MathHelper.floor(player.posY + 6.0D), MathHelper.floor(player.posZ + 6.0D));
        GlState.enableBlend();
        GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
        GlState.lineWidth(2.0F);
        GlState.pushMatrix();
        GlState.depthMask(false);
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            BlockPos blockpos = (BlockPos) iterator.next();
            BlockState backgroundBlock = world.getBlockState(blockpos);
            // Air is skipped before any face test, so empty space costs no face lookups.
            if (backgroundBlock.getBlock() != Blocks.AIR) {
                // The box is moved by the block position, so it is treated as block-local, then
                // grown by 0.002 and made relative to the camera. E.g. a full block at X 5 with
                // the camera at X 5.5 gives minX -0.002 + 5 - 5.5 = -0.502.
                AxisAlignedBB bb = backgroundBlock.getBoundingBox(world, blockpos).grow(0.002D).offset(blockpos.getX() - playerX, blockpos.getY() - playerY, blockpos.getZ() - playerZ);
                double minX = bb.minX;
                double minY = bb.minY;
                double minZ = bb.minZ;
                double maxX = bb.maxX;
                double maxY = bb.maxY;
                double maxZ = bb.maxZ;
                float red = 1.0F;
                float green = 0.0F;
                float blue = 0.0F;
                float alpha = 0.5F;

                // Each side is tested on its own, and any face shape other than SOLID draws
                // nothing for that side. West uses the minX plane, south maxZ, east maxX, north
                // minZ, down minY and up maxY.
                if (backgroundBlock.getBlockFaceShape(world, blockpos, EnumFacing.WEST) == BlockFaceShape.SOLID) {
                    BufferHolder tessellator = BufferHolder.getShared();
                    BufferBuilder buffer = tessellator.getBuffer();
                    buffer.begin(5, DefaultVertexFormats.POSITION_COLOR);
                    // Corners go in zigzag order: the two corners of one edge, then the two of the
                    // opposite edge. Every face here follows that pattern with the same
                    // half-transparent colour literal.
                    buffer.pos(minX, minY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(minX, minY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(minX, maxY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(minX, maxY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    // Each face is uploaded before the next face's begin reuses the shared buffer,
                    // so faces never mix in one batch.
                    tessellator.upload();
                }

                if (backgroundBlock.getBlockFaceShape(world, blockpos, EnumFacing.SOUTH) == BlockFaceShape.SOLID) {
                    BufferHolder tessellator = BufferHolder.getShared();
                    BufferBuilder buffer = tessellator.getBuffer();
                    buffer.begin(5, DefaultVertexFormats.POSITION_COLOR);
                    buffer.pos(minX, maxY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(minX, minY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(maxX, maxY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(maxX, minY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    tessellator.upload();
                }

                if (backgroundBlock.getBlockFaceShape(world, blockpos, EnumFacing.EAST) == BlockFaceShape.SOLID) {
                    BufferHolder tessellator = BufferHolder.getShared();
                    BufferBuilder buffer = tessellator.getBuffer();
                    buffer.begin(5, DefaultVertexFormats.POSITION_COLOR);
                    buffer.pos(maxX, minY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(maxX, minY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(maxX, maxY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(maxX, maxY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    tessellator.upload();
                }

                if (backgroundBlock.getBlockFaceShape(world, blockpos, EnumFacing.NORTH) == BlockFaceShape.SOLID) {
                    BufferHolder tessellator = BufferHolder.getShared();
                    BufferBuilder buffer = tessellator.getBuffer();
                    buffer.begin(5, DefaultVertexFormats.POSITION_COLOR);
                    buffer.pos(maxX, maxY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(maxX, minY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(minX, maxY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(minX, minY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    tessellator.upload();
                }

                if (backgroundBlock.getBlockFaceShape(world, blockpos, EnumFacing.DOWN) == BlockFaceShape.SOLID) {
                    BufferHolder tessellator = BufferHolder.getShared();
                    BufferBuilder buffer = tessellator.getBuffer();
                    buffer.begin(5, DefaultVertexFormats.POSITION_COLOR);
                    buffer.pos(minX, minY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(maxX, minY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(minX, minY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(maxX, minY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    tessellator.upload();
                }

                if (backgroundBlock.getBlockFaceShape(world, blockpos, EnumFacing.UP) == BlockFaceShape.SOLID) {
                    BufferHolder tessellator = BufferHolder.getShared();
                    BufferBuilder buffer = tessellator.getBuffer();
                    buffer.begin(5, DefaultVertexFormats.POSITION_COLOR);
                    buffer.pos(minX, maxY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(minX, maxY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(maxX, maxY, minZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(maxX, maxY, maxZ).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    tessellator.upload();
                }
            }
        }

        // Depth writing, turned off before the loop, is restored, then matrix and blend state are
        // put back.
        GlState.depthMask(true);
        GlState.popMatrix();
        GlState.disableBlend();
    }
}
