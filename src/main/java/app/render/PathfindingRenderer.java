/*
 * Keeps the latest path per entity index and draws all stored paths. Each path gets a coloured
 * line through its points, a green box at its target and a box per path point, with the current
 * point coloured differently. Open, closed and path points also get label and cost text. Only
 * points within a Manhattan distance of 40 of the player are drawn. addPath records the path, its
 * box half-width and a wall-clock timestamp. render drops paths more than 20 seconds old after
 * drawing them, so an expired path still shows on the frame that removes it.
 */
package app.render;

import com.google.common.collect.Maps;

import java.util.Map;

public class PathfindingRenderer implements DebugRenderer.Renderer {
    private final Minecraft2 renderContext;
    private final Map<Integer, Path> paths = Maps.newHashMap();
    private final Map<Integer, Float> pathWidths = Maps.newHashMap();
    private final Map<Integer, Long> pathTimes = Maps.newHashMap();
    private AbstractPlayerEntity player;
    private double interpX;
    private double interpY;
    private double interpZ;

    public PathfindingRenderer(Minecraft2 renderContext) {
        this.renderContext = renderContext;
    }

    /**
     * A new path for an existing index replaces the old one and restarts its 20 second lifetime.
     */
    public void addPath(int entityIndex, Path pathentity, float width) {
        this.paths.put(entityIndex, pathentity);
        this.pathTimes.put(entityIndex, System.currentTimeMillis());
        this.pathWidths.put(entityIndex, width);
    }

    @Override
    public void render(float partialTicks, long finishTimeNano) {
        // With no stored paths nothing is drawn, and the player fields keep their previous values.
        if (!this.paths.isEmpty()) {
            long now = System.currentTimeMillis();
            this.player = this.renderContext.player;
            this.interpX = this.player.lastTickPosX + (this.player.posX - this.player.lastTickPosX) * partialTicks;
            this.interpY = this.player.lastTickPosY + (this.player.posY - this.player.lastTickPosY) * partialTicks;
            this.interpZ = this.player.lastTickPosZ + (this.player.posZ - this.player.lastTickPosZ) * partialTicks;
            GlState.pushAttributes();
            GlState.enableBlend();
            GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
            GlState.color(0.0F, 1.0F, 0.0F, 0.75F);
            GlState.pushMatrix();
            GlState.lineWidth(6.0F);

            for (Integer entityId : this.paths.keySet()) {
                Path path = this.paths.get(entityId);
                // Width is a half-width: with width 0.3, a point's box spans X from +0.2 to +0.8
                // of its block.
                float width = this.pathWidths.get(entityId);
                // render has just set player and the interpolated fields, which renderPath and
                // distanceToPlayer read.
                this.renderPath(partialTicks, path);
                PathPoint target = path.getTarget();

                if (this.distanceToPlayer(target) <= 40.0F) {
                    // Target box covers 0.25 to 0.75 of its block on each axis, and is skipped
                    // along with the point boxes when the target is beyond 40.
                    RenderGlobal.drawBoundingBox((new AxisAlignedBB((double) ((float) target.x + 0.25F), (double) ((float) target.y + 0.25F), (double) ((double) ((float) target.z) + 0.25D), (double) ((float) target.x + 0.75F), (double) ((float) target.y + 0.75F), (double) ((float) target.z + 0.75F))).offset(-this.interpX, -this.interpY, -this.interpZ), 0.0F, 1.0F, 0.0F, 0.5F);

                    for (int j = 0; j < path.getCurrentPathLength(); ++j) {
                        PathPoint point = path.getPathPointFromIndex(j);

                        if (this.distanceToPlayer(point) <= 40.0F) {
                            // The point at the current path index takes the first colour pair, and
                            // every other point takes the second.
                            float red = j == path.getCurrentPathIndex() ? 1.0F : 0.0F;
                            float blue = j == path.getCurrentPathIndex() ? 0.0F : 1.0F;
                            // Each box is raised by 0.01 per index (0.05 for index 5), so boxes
                            // for repeated points do not sit at the same height.
                            RenderGlobal.drawBoundingBox((new AxisAlignedBB((float) point.x + 0.5F - width, (float) point.y + 0.01F * (float) j, (float) point.z + 0.5F - width, (float) point.x + 0.5F + width, (float) point.y + 0.25F + 0.01F * (float) j, (float) point.z + 0.5F + width)).offset(-this.interpX, -this.interpY, -this.interpZ), red, 0.0F, blue, 0.5F);
                        }
                    }
                }
            }

            // Labels come after all lines and boxes: open points first, then closed points, then
            // path points. Each point gets its label above and its cost to two decimals below, and
            // each group passes its own final argument.
            for (Integer entityId : this.paths.keySet()) {
                Path path = this.paths.get(entityId);

                for (PathPoint openPoint : path.getOpenPoints()) {
                    if (this.distanceToPlayer(openPoint) <= 40.0F) {
                        DebugRenderer.renderLabelAt(String.format("%s", new Object[]{openPoint.label}), (double) openPoint.x + 0.5D, (double) ((float) openPoint.y) + 0.75D, (double) openPoint.z + 0.5D, partialTicks, -65536);
                        DebugRenderer.renderLabelAt(String.format("%.2f", new Object[]{Float.valueOf(openPoint.cost)}), (double) openPoint.x + 0.5D, (double) ((float) openPoint.y) + 0.25D, (double) openPoint.z + 0.5D, partialTicks, -65536);
                    }
                }

                for (PathPoint closedPoint : path.getClosedPoints()) {
                    if (this.distanceToPlayer(closedPoint) <= 40.0F) {
                        DebugRenderer.renderLabelAt(String.format("%s", new Object[]{closedPoint.label}), (double) closedPoint.x + 0.5D, (double) ((float) closedPoint.y) + 0.75D, (double) closedPoint.z + 0.5D, partialTicks, -16776961);
                        DebugRenderer.renderLabelAt(String.format("%.2f", new Object[]{Float.valueOf(closedPoint.cost)}), (double) closedPoint.x + 0.5D, (double) ((float) closedPoint.y) + 0.25D, (double) closedPoint.z + 0.5D, partialTicks, -16776961);
                    }
                }

                for (int k = 0; k < path.getCurrentPathLength(); ++k) {
                    PathPoint point = path.getPathPointFromIndex(k);

                    if (this.distanceToPlayer(point) <= 40.0F) {
                        DebugRenderer.renderLabelAt(String.format("%s", new Object[]{point.label}), (double) point.x + 0.5D, (double) ((float) point.y) + 0.75D, (double) point.z + 0.5D, partialTicks, -1);
                        DebugRenderer.renderLabelAt(String.format("%.2f", new Object[]{Float.valueOf(point.cost)}), (double) point.x + 0.5D, (double) ((float) point.y) + 0.25D, (double) point.z + 0.5D, partialTicks, -1);
                    }
                }
            }

            // Keys are copied to an array first, so entries can be removed from the maps inside
            // the loop. Only paths and pathTimes lose the entry.
            for (Integer entityId : this.pathTimes.keySet().toArray(new Integer[0])) {
                if (now - this.pathTimes.get(entityId) > 20000L) {
                    this.paths.remove(entityId);
                    this.pathTimes.remove(entityId);
                }
            }

            GlState.popMatrix();
            GlState.disableBlend();
            GlState.popAttributes();
        }
    }

    /**
     * Reads player and the interpolated fields that render sets. Before any render with stored
     * paths, player is still null.
     */
    public void renderPath(float partialTicks, Path pathentity) {
        BufferHolder tessellator = BufferHolder.getShared();
        BufferBuilder buffer = tessellator.getBuffer();
        buffer.begin(3, DefaultVertexFormats.POSITION_COLOR);

        for (int i = 0; i < pathentity.getCurrentPathLength(); ++i) {
            PathPoint point = pathentity.getPathPointFromIndex(i);

            if (this.distanceToPlayer(point) <= 40.0F) {
                // Hue runs from 0 toward 0.33 along the path; e.g. index 5 of 10 gives 0.165. The
                // first point takes colour 0 instead.
                float hue = (float) i / (float) pathentity.getCurrentPathLength() * 0.33F;
                int rgb = i == 0 ? 0 : MathHelper.hsvToRgb(hue, 0.9F, 0.9F);
                // The packed colour is split into its three 8-bit channels with full alpha. Points
                // beyond 40 are skipped, so the strip joins the remaining points directly.
                buffer.pos(point.x - this.interpX + 0.5D, point.y - this.interpY + 0.5D, point.z - this.interpZ + 0.5D).color(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, 255).endVertex();
            }
        }

        tessellator.upload();
    }

    /**
     * Sum of absolute per-axis differences from the player's tick position, not the interpolated
     * one; a point at (10,64,10) with the player at (0,64,0) gives 20.
     */
    private float distanceToPlayer(PathPoint point) {
        return (float) (Math.abs((double) point.x - this.player.posX) + Math.abs((double) point.y - this.player.posY) + Math.abs((double) point.z - this.player.posZ));
    }
}
