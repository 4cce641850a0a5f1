// Stand-in for the game's RenderGlobal (host class missing from the first commit): the world renderer. Only its box
// drawing helpers draw; the world itself is not rendered.
package app.render;

import java.util.Set;
import org.lwjgl.opengl.GL11;

public class RenderGlobal {
    public void loadRenderers() {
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
