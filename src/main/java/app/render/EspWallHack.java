package app.render;

import org.lwjgl.opengl.GL11;

@Module.ModuleInfo(
        name = "ESP",
        displayName = "ESP",
        description = "Подсвечивает игроков сквозь стены",
        categoryType = ModuleCategory.RENDER
)
public class EspWallHack extends Module {
    public final BooleanProperty playersSetting = new BooleanProperty("Игроки", true);
    public final BooleanProperty playerInfoSetting = new BooleanProperty("Информация", true);

    public EspWallHack() {
        this.addProperties(this.playersSetting, this.playerInfoSetting);
    }

    /**
     * After the world is drawn, each other player gets a box round it, seen through walls, in the
     * HUD colour (friends green); with Информация, their name, health and distance above it, where
     * the game's name tag would be (the entity renderer leaves that out then).
     */
    @Override
    public void onEvent(Event event) {
        if (!(event instanceof RenderEvent3) || ((RenderEvent3) event).getStage() != RenderEvent3.RenderStage.POST || !this.playersSetting.getValue()) {
            return;
        }
        float partialTicks = ((RenderEvent3) event).getPartialTicks();
        EntityRenderDispatcher erm = mc.getRenderManager();
        mc.gameRenderer.disableLightmap();
        GlState.disableTexture2D();
        GlState.disableDepth();
        GlState.enableBlend();
        GL11.glLineWidth(2.0F);
        for (Entity entity : mc.world.loadedEntityList) {
            if (!(entity instanceof AbstractPlayerEntity) || entity == mc.player) {
                continue;
            }
            AbstractPlayerEntity player = (AbstractPlayerEntity) entity;
            double x = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks - erm.getRenderPosX();
            double y = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks - erm.getRenderPosY();
            double z = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks - erm.getRenderPosZ();
            int color = Client.instance.friends.isFriend(player.getName()) ? 0xFF00FF00 : ModUtils.getHudColor(0.0F);
            float half = player.width / 2.0F;
            RenderGlobal.drawBoundingBox(x - half, y, z - half, x + half, y + player.height, z + half,
                    (color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
            if (this.playerInfoSetting.getValue()) {
                GlState.enableTexture2D();
                String info = player.getName() + " " + String.format("%.1f", player.getHealth()) + " HP " + (int) mc.player.distanceTo(player) + "m";
                NameTagRenderer.render(mc.fontRenderer, info, (float) x, (float) y + player.height + 0.5F, (float) z, 0, erm.renderYaw, erm.renderPitch,
                        mc.gameSettings.thirdPersonView == 2, false);
                GlState.disableTexture2D();
            }
        }
        GL11.glLineWidth(1.0F);
        GlState.enableDepth();
        GlState.enableTexture2D();
        GlState.resetColor();
    }
}
