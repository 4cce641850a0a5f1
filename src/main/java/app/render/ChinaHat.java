/*
 * Draws a translucent cone over the local player's head in third-person view on the post-stage 3D
 * render event. The interpolated player position minus the camera position gives a camera-relative
 * origin. The rim height and radius come from the bounding box, and riding, a worn helmet and
 * sneaking shift it. A line loop outlines the rim, then a triangle fan joins an apex to the rim,
 * both through the shared buffer and flushed with upload(). Each vertex takes a HUD colour by
 * index, with an alpha set here.
 */
package app.render;

import org.lwjgl.opengl.GL11;

@Module.ModuleInfo(
        name = "ChinaHat",
        displayName = "China Hat",
        description = "Китайская шляпка над головой",
        categoryType = ModuleCategory.RENDER
)
public class ChinaHat extends Module {

    /**
     * Filled by RandomUtil.interpolatePosition as x, y, z and reused on every frame.
     */
    private final double[] interpPos = new double[3];

    private final BufferHolder tessellator;
    /**
     * Each begin() here must be matched by tessellator.upload() before the next begin().
     */
    private final BufferBuilder buffer;

    public ChinaHat() {
        this.tessellator = BufferHolder.getShared();
        this.buffer = tessellator.getBuffer();
    }

    @Override
    public void onEvent(Event event) {
        if (!(event instanceof RenderEvent3)) {
            return;
        }
        RenderEvent3 e = (RenderEvent3) event;

        if (e.getStage() != RenderEvent3.RenderStage.POST) {
            return;
        }
        // Nothing is drawn in first person (thirdPersonView 0), nor over an invisible player.
        if (mc.gameSettings.thirdPersonView == 0 || mc.player.isInvisible()) {
            return;
        }
        RandomUtil.interpolatePosition(mc.player, interpPos);
        EntityRenderDispatcher renderManager = mc.getRenderManager();
        double offsetX = interpPos[0] - renderManager.getCameraX();
        double offsetY = interpPos[1] - renderManager.getCameraY();
        double offsetZ = interpPos[2] - renderManager.getCameraZ();
        AxisAlignedBB bb = mc.player.getBoundingBox();
        // The rim sits 0.02 above the top of the box, so a 1.8-high box gives 1.82.
        double player = bb.maxY - bb.minY + 0.02;
        // The box's full width is used as the radius, so a 0.6-wide box gives a 1.2-wide rim.
        double radius = bb.maxX - bb.minX;
        boolean sneaking = mc.player.isSneaking();
        boolean hasHelmet = !mc.player.getItemBySlot(EquipmentSlot.HEAD).isEmpty();

        GlState.enableBlend();
        GlState.disableTexture2D();
        GlState.depthMask(false);
        GlState.disableLighting();
        GlState.shadeModel(GL11.GL_SMOOTH);
        GlState.disableAlpha();
        GlState.resetColor();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        if (mc.player.isRiding()) {
            offsetY -= mc.player.isSneaking() ? 0.020 : 0.030;
        }
        if (hasHelmet) {
            offsetY += 0.030;
        }
        // How far the hat drops while sneaking, depending on the custom player model
        float sneakOffset = Client.instance.moduleManager.chinaHat.isEnabled() & CustomModel.mode.value.equals("Finn") ? -0.1F : 0.23F;
        // The apex is about 0.3 above the rim, and sneaking lowers the apex and the rim by the
        // same sneakOffset.
        double hatTop = offsetY + player + 0.30000001192092896 - (sneaking ? sneakOffset : 0.0F);
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST);
        GL11.glLineWidth(3F);
        // Translating out, scaling and translating back makes the 0.6 scale shrink the hat around
        // the player's own position, not around the camera.
        if (mc.player.isRiding()) {
            GL11.glTranslated(offsetX, offsetY, offsetZ);
            GlState.scale(0.6F, 0.6F, 0.6F);
            GL11.glTranslated(-offsetX, -offsetY, -offsetZ);
        }
        buffer.begin(GL11.GL_LINE_LOOP, DefaultVertexFormats.POSITION_COLOR);
        // There are 181 vertices with a step of 2π/90, so the rim is traced twice and i = 180
        // lands back on the start point. The colour index grows by 8 per vertex, so the hue runs
        // along the rim.
        for (int i = 0; i <= 180; i++) {
            double x = offsetX - MathUtil.cos(i * 6.283185307f / 90) * radius;
            // The outline sits 0.002 below the fan rim.
            double y1 = offsetY + player - (sneaking ? sneakOffset : 0.0F) - 0.0020000000949949026;
            double z = offsetZ + MathUtil.sin(i * 6.283185307f / 90) * radius;
            buffer.pos(x, y1, z).color(withAlpha(i * 8, .5F)).endVertex();
        }
        tessellator.upload();
        buffer.begin(GL11.GL_TRIANGLE_FAN, DefaultVertexFormats.POSITION_COLOR);
        // The first vertex of a triangle fan is its shared centre, so the apex is emitted before
        // the rim.
        buffer.pos(offsetX, hatTop, offsetZ).color(withAlpha(4, 0.7F)).endVertex();
        for (int i = 0; i <= 180; i++) {
            double x = offsetX - MathUtil.cos(i * 6.283185307f / 90) * radius;
            double y1 = offsetY + player - (sneaking ? sneakOffset : 0.0F);
            double z = offsetZ + MathUtil.sin(i * 6.283185307f / 90) * radius;
            buffer.pos(x, y1, z).color(withAlpha(i * 8, .3F)).endVertex();
        }
        buffer.pos(offsetX, hatTop, offsetZ).color(withAlpha(4, 0.7F)).endVertex();
        tessellator.upload();
        GlState.disableBlend();
        GlState.enableTexture2D();
        GlState.enableLighting();
        GlState.shadeModel(GL11.GL_FLAT);
        GlState.depthMask(true);
        GL11.glPopMatrix();
    }

    /**
     * Scales a 0–1 alpha to 0–255 and applies it to the HUD colour for the index. For example, 0.5
     * gives 127 after the int cast.
     */
    private int withAlpha(final int index, final float alpha) {
        return Drawing.withAlpha(ModUtils.getHudColor(index), (int) (alpha * 255.0F));
    }
}
