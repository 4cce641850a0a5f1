/*
 * Draws an arrow entity as flat textured quads. It binds the entity's texture, moves to the render
 * position and turns by yaw and pitch blended between the previous and current tick. It then adds
 * a decaying shake wobble, draws two head quads and four shaft planes, and undoes the GL changes.
 * Finally it hands over to the base render, which may draw the name tag. The pushMatrix/popMatrix
 * pair and the enable/disable pairs must stay matched, or later entities inherit this arrow's
 * transform and state.
 */
package app.render;

public abstract class AbstractArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    public AbstractArrowRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    public void render(T arrow, double x, double y, double z, float entityYaw, float partialTicks) {
        this.bindEntityTexture(arrow);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.enableRescaleNormal();
        GlState.pushMatrix();
        GlState.translate((float)x, (float)y, (float)z);
        // Yaw is interpolated before the -90 turn. For example, prevYaw 10, yaw 30 and
        // partialTicks 0.5 give 20, so the rotation is -70 degrees about Y.
        GlState.rotate(arrow.prevYaw + (arrow.yaw - arrow.prevYaw) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(arrow.prevPitch + (arrow.pitch - arrow.prevPitch) * partialTicks, 0.0F, 0.0F, 1.0F);
        BufferHolder tessellator = BufferHolder.getShared();
        BufferBuilder buffer = tessellator.getBuffer();
        int i = 0;
        float shaftMinU = 0.0F;
        float shaftMaxU = 0.5F;
        float shaftMinV = 0.0F;
        float shaftMaxV = 0.15625F;
        float headMinU = 0.0F;
        float headMaxU = 0.15625F;
        float headMinV = 0.15625F;
        float headMaxV = 0.3125F;
        float scale = 0.05625F;
        GlState.disableCull();
        // Shake counts down with partialTicks, so the wobble fades within a tick. For example,
        // shake 3 at partialTicks 0.5 gives 2.5 and a rotation of -sin(7.5)*2.5; at zero or below,
        // no wobble is applied.
        float shake = arrow.shake - partialTicks;
        if (shake > 0.0F) {
            GlState.rotate(-MathHelper.sin(shake * 3.0F) * shake, 0.0F, 0.0F, 1.0F);
        }

        GlState.rotate(45.0F, 1.0F, 0.0F, 0.0F);
        // Everything after this is in model units: one unit is 0.05625 blocks, so the 16-unit
        // shaft spans 0.9 blocks.
        GlState.scale(0.05625F, 0.05625F, 0.05625F);
        GlState.translate(-4.0F, 0.0F, 0.0F);

        if (this.outlineEnabled) {
            GlState.enableColorMaterial();
            GlState.enableOutlineMode(this.getTeamColor(arrow));
        }

        GlState.normal(0.05625F, 0.0F, 0.0F);
        // Mode 7 is GL quads: each four vertices form one face.
        buffer.begin(7, DefaultVertexFormats.POSITION_TEX);
        // The first head quad sits at x = -7 and spans 4 units in Y and Z.
        buffer.pos(-7.0, -2.0, -2.0).tex(headMinU, headMinV).endVertex();
        buffer.pos(-7.0, -2.0, 2.0).tex(headMaxU, headMinV).endVertex();
        buffer.pos(-7.0, 2.0, 2.0).tex(headMaxU, headMaxV).endVertex();
        buffer.pos(-7.0, 2.0, -2.0).tex(headMinU, headMaxV).endVertex();
        tessellator.upload();
        GlState.normal(-0.05625F, 0.0F, 0.0F);
        buffer.begin(7, DefaultVertexFormats.POSITION_TEX);
        // The same square again, with the vertex order and the normal reversed, forms the opposite
        // face.
        buffer.pos(-7.0, 2.0, -2.0).tex(headMinU, headMinV).endVertex();
        buffer.pos(-7.0, 2.0, 2.0).tex(headMaxU, headMinV).endVertex();
        buffer.pos(-7.0, -2.0, 2.0).tex(headMaxU, headMaxV).endVertex();
        buffer.pos(-7.0, -2.0, -2.0).tex(headMinU, headMaxV).endVertex();
        tessellator.upload();

        // Four shaft planes rotated around the arrow's axis
        for(int side = 0; side < 4; ++side) {
            // The rotation accumulates across iterations, on top of the 45 degrees applied
            // earlier. The four planes end up 90 degrees apart, crossing along the shaft's X axis.
            GlState.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            GlState.normal(0.0F, 0.0F, 0.05625F);
            buffer.begin(7, DefaultVertexFormats.POSITION_TEX);
            buffer.pos(-8.0, -2.0, 0.0).tex(shaftMinU, shaftMinV).endVertex();
            buffer.pos(8.0, -2.0, 0.0).tex(shaftMaxU, shaftMinV).endVertex();
            buffer.pos(8.0, 2.0, 0.0).tex(shaftMaxU, shaftMaxV).endVertex();
            buffer.pos(-8.0, 2.0, 0.0).tex(shaftMinU, shaftMaxV).endVertex();
            tessellator.upload();
        }

        // This must mirror the earlier outline block, so outline mode does not leak into the next
        // draw.
        if (this.outlineEnabled) {
            GlState.disableColorMaterial();
            GlState.disableOutlineMode();
        }

        GlState.enableCull();
        GlState.popMatrix();
        GlState.disableRescaleNormal();
        // Runs after popMatrix, so the base render sees the untransformed matrix.
        super.render(arrow, x, y, z, entityYaw, partialTicks);
    }
}
