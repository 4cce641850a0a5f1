package app.render;

import org.lwjgl.opengl.GL11;

@Module.ModuleInfo(
        name = "Tracers",
        description = "Tracers",
        category = "Проводит линию к игрокам",
        categoryType = ModuleCategory.RENDER
)
public class TracersModule extends Module {

    private final NumberProperty color = new NumberProperty("Цвет", -1, 0.1F);

    public TracersModule() {
        addProperties(color);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof RenderEvent3) {
            RenderEvent3 e = (RenderEvent3) event;
            if (e.getStage() != RenderEvent3.RenderStage.POST) {
                return;
            }
            final boolean bobbing = mc.gameSettings.viewBobbing;
            final float ticks = e.getPartialTicks();
            EntityRenderDispatcher erm = mc.getRenderManager();
            GlState.pushMatrix();
            GlState.disableCull();
            GlState.disableAlpha();
            GlState.disableTexture2D();
            GlState.disableDepth();
            GlState.disableLighting();
            GL11.glEnable(GL11.GL_LINE_SMOOTH);
            GL11.glLineWidth(1.5f);
            GlState.shadeModel(GL11.GL_SMOOTH);

            mc.gameRenderer.disableLightmap();
            // set up the camera without view bobbing, then restore the user's setting
            mc.gameSettings.viewBobbing = false;

            mc.gameRenderer.setupCameraTransform(ticks, 2);
            mc.gameSettings.viewBobbing = bobbing;
            Vec3d renderPosOffset = mc.player.getLook(ticks);
            ColorPickerPanel.buffer.begin(1 /* Mode */, DefaultVertexFormats.POSITION_COLOR);
            mc.world.loadedEntityList.stream()
                    .filter(entity -> entity != mc.player)
                    .filter(entity -> entity instanceof AbstractPlayerEntity)
                    .filter(entity -> entity.isBot == false)
                    .forEach(e1 -> {
                        int color;
                        if (Client.instance.friends.isFriend(e1.getName())) {
                            color = Drawing.argbColor(0,255,0, (this.color.getValue() >> 24 & 255));
                        } else {
                            color = this.color.getValue();
                        }

                        double xPos, yPos, zPos;
                        xPos = (e1.lastTickPosX + (e1.posX - e1.lastTickPosX) * ticks) - erm.getRenderPosX();
                        yPos = (e1.lastTickPosY + (e1.posY - e1.lastTickPosY) * ticks) - erm.getRenderPosY() - 0.8D;
                        zPos = (e1.lastTickPosZ + (e1.posZ - e1.lastTickPosZ) * ticks) - erm.getRenderPosZ();
                        ColorPickerPanel.buffer.pos(renderPosOffset.x, (mc.player.isBaby() && mc.gameSettings.thirdPersonView != 0 ? mc.player.getEyeHeight() / 1.6D : mc.player.getEyeHeight()) + renderPosOffset.y, renderPosOffset.z).color(color).endVertex();
                        ColorPickerPanel.buffer.pos(xPos, yPos + 1.1D, zPos).color(color,0).endVertex();

                    });
            ColorPickerPanel.tessellator.upload();
            GL11.glDisable(GL11.GL_LINE_SMOOTH);
            GlState.shadeModel(GL11.GL_FLAT);
            GlState.enableLighting();
            GlState.enableCull();
            GlState.enableTexture2D();
            GlState.resetColor();
            GlState.enableDepth();
            GlState.enableAlpha();
            GlState.popMatrix();
        }
    }
}
