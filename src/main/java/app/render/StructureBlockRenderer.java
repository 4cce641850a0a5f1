/*
 * Draws structure block guides for players who can use commands or are spectators. In SAVE or LOAD
 * mode, with a size of at least one on every axis, render works out the box corners from the
 * relative position, size, mirror and rotation. It then sets GL state and calls drawOutline and,
 * in SAVE mode with air shown, renderBoundaryBoxes. Each of these fills the shared buffer and
 * uploads it.
 */
package app.render;

public class StructureBlockRenderer extends TileEntityRenderer<StructureBlockEntity>
{
    /**
     * Renders the bounding box and markers for a structure block entity.
     *
     * @param structure    The structure block entity to render.
     * @param x            The x position to render the structure block at.
     * @param y            The y position to render the structure block at.
     * @param z            The z position to render the structure block at.
     * @param partialTicks The partial tick time.
     * @param destroyStage The destroy stage of the block.
     * @param alpha        The opacity of the block.
     */
    @Override
    public void render(StructureBlockEntity structure, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        // Players who fail both tests get no drawing at all, not even the superclass render.
        if (Minecraft2.getInstance().player.canUseCommands() || Minecraft2.getInstance().player.isSpectator())
        {
            super.render(structure, x, y, z, partialTicks, destroyStage, alpha);
            BlockPos pos = structure.getPosition();
            BlockPos size = structure.getSize();

            // A zero or negative size on any axis skips the box.
            if (size.getX() >= 1 && size.getY() >= 1 && size.getZ() >= 1)
            {
                if (structure.getMode() == StructureBlockEntity.StructureMode.SAVE || structure.getMode() == StructureBlockEntity.StructureMode.LOAD)
                {
                    // The box is inflated by 0.01 on every side: minY drops by 0.01 and maxY adds
                    // the size plus 0.02, so pos y 0 and size y 5 span y - 0.01 to y + 5.01.
                    double offset = 0.01D;
                    // pos is relative to the block; the render offsets x and z are added only once
                    // the rotation case is chosen.
                    double minX = (double) pos.getX();
                    double minZ = (double) pos.getZ();
                    double minY = y + (double) pos.getY() - 0.01D;
                    double maxY = minY + (double) size.getY() + 0.02D;
                    double extentX;
                    double extentZ;

                    // Mirroring negates one extent: LEFT_RIGHT makes extentZ negative and
                    // FRONT_BACK makes extentX negative, so the box grows the other way along that
                    // axis.
                    switch (structure.getMirror())
                    {
                        case LEFT_RIGHT:
                            extentX = (double) size.getX() + 0.02D;
                            extentZ = -((double) size.getZ() + 0.02D);
                            break;

                        case FRONT_BACK:
                            extentX = -((double) size.getX() + 0.02D);
                            extentZ = (double) size.getZ() + 0.02D;
                            break;

                        default:
                            extentX = (double) size.getX() + 0.02D;
                            extentZ = (double) size.getZ() + 0.02D;
                    }

                    double minX2;
                    double minZ2;
                    double maxX;
                    double maxZ;

                    // Each rotation picks the starting corner from the signs of the extents,
                    // landing on the near side (-0.01) or far side (+1.01) of the block's cell,
                    // then adds or subtracts the extents. The 90-degree cases swap axes, so x uses
                    // extentZ and z uses extentX.
                    switch (structure.getRotation())
                    {
                        // Example with no mirror, pos (2,0,3) and size (4,5,6): extentZ 6.02 is
                        // not negative, giving minX2 = x + 3.01 and maxX = x - 3.01, then minZ2 =
                        // z + 2.99 and maxZ = z + 7.01.
                        case CLOCKWISE_90:
                            minX2 = x + (extentZ < 0.0D ? minX - 0.01D : minX + 1.0D + 0.01D);
                            minZ2 = z + (extentX < 0.0D ? minZ + 1.0D + 0.01D : minZ - 0.01D);
                            maxX = minX2 - extentZ;
                            maxZ = minZ2 + extentX;
                            break;

                        case CLOCKWISE_180:
                            minX2 = x + (extentX < 0.0D ? minX - 0.01D : minX + 1.0D + 0.01D);
                            minZ2 = z + (extentZ < 0.0D ? minZ - 0.01D : minZ + 1.0D + 0.01D);
                            maxX = minX2 - extentX;
                            maxZ = minZ2 - extentZ;
                            break;

                        case COUNTERCLOCKWISE_90:
                            minX2 = x + (extentZ < 0.0D ? minX + 1.0D + 0.01D : minX - 0.01D);
                            minZ2 = z + (extentX < 0.0D ? minZ - 0.01D : minZ + 1.0D + 0.01D);
                            maxX = minX2 + extentZ;
                            maxZ = minZ2 - extentX;
                            break;

                        // With the same example, the default case gives minX2 = x + 1.99, maxX = x
                        // + 6.01, minZ2 = z + 2.99 and maxZ = z + 9.01. With LEFT_RIGHT, extentZ
                        // is -6.02, so minZ2 = z + 4.01 and maxZ = z - 2.01.
                        default:
                            minX2 = x + (extentX < 0.0D ? minX + 1.0D + 0.01D : minX - 0.01D);
                            minZ2 = z + (extentZ < 0.0D ? minZ + 1.0D + 0.01D : minZ - 0.01D);
                            maxX = minX2 + extentX;
                            maxZ = minZ2 + extentZ;
                    }

                    int alphaValue = 255;
                    int brightColor = 223;
                    int dimColor = 127;
                    BufferHolder holder = BufferHolder.getShared();
                    BufferBuilder buffer = holder.getBuffer();
                    GlState.disableLighting();
                    GlState.disableTexture2D();
                    GlState.disableFog();
                    // With the depth test off, the lines show through blocks; the separate blend
                    // function writes source alpha straight into the alpha channel.
                    GlState.disableDepth();
                    GlState.enableBlend();
                    GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
                    setOutlineMode(true);

                    // The outline is always drawn in SAVE mode, and in LOAD mode only when
                    // isShowBoundingBox is set.
                    if (structure.getMode() == StructureBlockEntity.StructureMode.SAVE || structure.isShowBoundingBox())
                    {
                        drawOutline(holder, buffer, minX2, minY, minZ2, maxX, maxY, maxZ, 255, 223, 127);
                    }

                    if (structure.getMode() == StructureBlockEntity.StructureMode.SAVE && structure.isShowAir())
                    {
                        // Two passes over the same markers: thick black boxes first, then thin
                        // coloured ones drawn over them.
                        this.renderBoundaryBoxes(structure, x, y, z, pos, holder, buffer, true);
                        this.renderBoundaryBoxes(structure, x, y, z, pos, holder, buffer, false);
                    }

                    setOutlineMode(false);
                    GlState.lineWidth(1.0F);
                    GlState.enableLighting();
                    GlState.enableDepth();
                    GlState.enableFog();
                    GlState.depthMask(true);
                    GlState.enableTexture2D();
                }
            }
        }
    }

    /**
     * Builds one line batch of small cubes, one for each blue or red marker block inside the box,
     * positioned relative to the structure block and shifted by the render offset. The outline
     * flag picks black at width 3, or the marker's colour at width 1.
     */
    private void renderBoundaryBoxes(StructureBlockEntity structure, double x, double y, double z, BlockPos relative, BufferHolder holder, BufferBuilder buffer, boolean outline)
    {
        GlState.lineWidth(outline ? 3.0F : 1.0F);
        buffer.begin(3, DefaultVertexFormats.POSITION_COLOR);
        World world = structure.getWorld();
        BlockPos pos = structure.getPos();
        // relative is the structure's relative position, so min is the box's first world corner.
        BlockPos min = pos.add(relative);

        // The range runs inclusively from min to min + size - 1, so size (4,5,6) visits 120
        // positions.
        for (BlockPos p : BlockPos.getAllInBox(min, min.add(structure.getSize()).add(-1, -1, -1)))
        {
            BlockState blockState = world.getBlockState(p);
            // Only an exact match with a marker's default state counts.
            int blue = blockState == Blocks.blueMarkerBlock.getDefaultState() ? 1 : 0;
            int red = blockState == Blocks.redMarkerBlock.getDefaultState() ? 1 : 0;

            if (blue != 0 || red != 0)
            {
                // Blue cubes grow by 0.05 on each side, spanning 0.40 to 0.60 of the cell against
                // 0.45 to 0.55 for red.
                float grow = blue != 0 ? 0.05F : 0.0F;
                double minX = (double) ((float) (p.getX() - pos.getX()) + 0.45F + x - grow);
                double minY = (double) ((float) (p.getY() - pos.getY()) + 0.45F + y - grow);
                double minZ = (double) ((float) (p.getZ() - pos.getZ()) + 0.45F + z - grow);
                double maxX = (double) ((float) (p.getX() - pos.getX()) + 0.55F + x + grow);
                double maxY = (double) ((float) (p.getY() - pos.getY()) + 0.55F + y + grow);
                double maxZ = (double) ((float) (p.getZ() - pos.getZ()) + 0.55F + z + grow);

                if (outline)
                {
                    RenderGlobal.drawBoundingBox(buffer, minX, minY, minZ, maxX, maxY, maxZ, 0.0F, 0.0F, 0.0F, 1.0F);
                }
                else if (blue != 0)
                {
                    RenderGlobal.drawBoundingBox(buffer, minX, minY, minZ, maxX, maxY, maxZ, 0.5F, 0.5F, 1.0F, 1.0F);
                }
                else
                {
                    RenderGlobal.drawBoundingBox(buffer, minX, minY, minZ, maxX, maxY, maxZ, 1.0F, 0.25F, 0.25F, 1.0F);
                }
            }
        }

        holder.upload();
    }

    /**
     * Draws all twelve edges of the box as one connected strip, retracing some edges, then uploads
     * and resets the line width to 1.
     */
    private void drawOutline(BufferHolder holder, BufferBuilder buffer, double x1, double y1, double z1, double x2, double y2, double z2, int alpha, int brightColor, int dimColor)
    {
        GlState.lineWidth(2.0F);
        buffer.begin(3, DefaultVertexFormats.POSITION_COLOR);
        // The first and last vertices repeat a corner with alpha 0, so the strip's entry and exit
        // segments are invisible.
        buffer.pos(x1, y1, z1).color(brightColor, brightColor, brightColor, 0.0F).endVertex();
        buffer.pos(x1, y1, z1).color(brightColor, brightColor, brightColor, alpha).endVertex();
        // Tinted vertices sit at the far end of the first x edge (red stronger), back at the first
        // corner after the z edge (blue stronger) and at the top of the y edge above it (green
        // stronger).
        buffer.pos(x2, y1, z1).color(brightColor, dimColor, dimColor, alpha).endVertex();
        buffer.pos(x2, y1, z2).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x1, y1, z2).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x1, y1, z1).color(dimColor, dimColor, brightColor, alpha).endVertex();
        buffer.pos(x1, y2, z1).color(dimColor, brightColor, dimColor, alpha).endVertex();
        buffer.pos(x2, y2, z1).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x2, y2, z2).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x1, y2, z2).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x1, y2, z1).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x1, y2, z2).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x1, y1, z2).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x2, y1, z2).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x2, y2, z2).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x2, y2, z1).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x2, y1, z1).color(brightColor, brightColor, brightColor, alpha).endVertex();
        buffer.pos(x2, y1, z1).color(brightColor, brightColor, brightColor, 0.0F).endVertex();
        holder.upload();
        GlState.lineWidth(1.0F);
    }

    @Override
    public boolean isGlobalRenderer(StructureBlockEntity structure)
    {
        return true;
    }
}
