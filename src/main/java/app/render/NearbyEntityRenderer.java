/*
 * Outlines in white every collision box the world returns for the player within the player's
 * bounding box grown by 6 blocks. Each call stores the player and its interpolated position in
 * fields. Those fields shift the world-space boxes to coordinates relative to the camera.
 */
package app.render;

import java.util.Iterator;
import java.util.List;

public class NearbyEntityRenderer implements DebugRenderer.Renderer {
    private final Minecraft2 renderContext;
    private AbstractPlayerEntity player;
    private double interpX;
    private double interpY;
    private double interpZ;

    public NearbyEntityRenderer(Minecraft2 renderContext) {
        this.renderContext = renderContext;
    }

    @Override
    public void render(float partialTicks, long finishTimeNano) {
        this.player = this.renderContext.player;
        this.interpX = this.player.lastTickPosX + (this.player.posX - this.player.lastTickPosX) * (double) partialTicks;
        this.interpY = this.player.lastTickPosY + (this.player.posY - this.player.lastTickPosY) * (double) partialTicks;
        this.interpZ = this.player.lastTickPosZ + (this.player.posZ - this.player.lastTickPosZ) * (double) partialTicks;
        // The player is passed as the querying entity, and the search area is its own box grown by
        // 6 on every side.
        List<AxisAlignedBB> list = this.renderContext.player.world.getCollisionBoxes(this.player, this.player.getBoundingBox().grow(6.0D));
        GlState.enableBlend();
        GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
        GlState.lineWidth(2.0F);
        GlState.pushMatrix();
        GlState.depthMask(false);
        Iterator itr = list.iterator();

        while(itr.hasNext()) {
            AxisAlignedBB box = (AxisAlignedBB) itr.next();
            // Growing by 0.002 before the shift places each outline just outside the box's
            // surface; the shift alone converts world coordinates to camera-relative ones.
            RenderGlobal.drawBox(box.grow(0.002D).offset(-this.interpX, -this.interpY, -this.interpZ), 1.0F, 1.0F, 1.0F, 1.0F);
        }

        GlState.depthMask(true);
        GlState.popMatrix();
        GlState.disableBlend();
    }
}
