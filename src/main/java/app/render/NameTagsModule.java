package app.render;

@Module.ModuleInfo(
        name = "NameTags",
        displayName = "NameTags",
        description = "Улучшенные ники над игроками",
        categoryType = ModuleCategory.RENDER
)
public class NameTagsModule extends Module {
    /**
     * After the world is drawn, each other player gets a tag above it in place of the game's
     * (which the entity renderer leaves out while this is on): the name and the health, coloured
     * from green to red, and above them the held items and the armour, seen through walls and
     * kept at a readable size however far the player is.
     */
    @Override
    public void onEvent(Event event) {
        if (!(event instanceof RenderEvent3) || ((RenderEvent3) event).getStage() != RenderEvent3.RenderStage.POST) {
            return;
        }
        float partialTicks = ((RenderEvent3) event).getPartialTicks();
        EntityRenderDispatcher erm = mc.getRenderManager();
        mc.gameRenderer.disableLightmap();
        GlState.disableDepth();
        GlState.enableBlend();
        GlState.blendFunc(770, 771);
        for (Entity entity : mc.world.loadedEntityList) {
            if (!(entity instanceof AbstractPlayerEntity) || entity == mc.player) {
                continue;
            }
            AbstractPlayerEntity player = (AbstractPlayerEntity) entity;
            double x = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks - erm.getRenderPosX();
            double y = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks - erm.getRenderPosY() + player.height + 0.5D;
            double z = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks - erm.getRenderPosZ();
            float scale = 0.025F * Math.max(1.0F, (float) Math.sqrt(x * x + y * y + z * z) / 5.0F);
            float health = player.getHealth() / player.getMaxHealth();
            int healthColor = 0xFF000000 | (int) (255 * (1.0F - Math.max(0.0F, Math.min(1.0F, health)))) << 16 | (int) (255 * Math.max(0.0F, Math.min(1.0F, health))) << 8;
            String name = player.getDisplayName().getFormattedText();
            String hp = " " + String.format("%.1f", player.getHealth());
            int width = mc.fontRenderer.getStringWidth(name) + mc.fontRenderer.getStringWidth(hp);
            GlState.pushMatrix();
            GlState.translate((float) x, (float) y, (float) z);
            GlState.rotate(-erm.renderYaw, 0.0F, 1.0F, 0.0F);
            GlState.rotate((mc.gameSettings.thirdPersonView == 2 ? -1 : 1) * erm.renderPitch, 1.0F, 0.0F, 0.0F);
            GlState.scale(-scale, -scale, scale);
            GlState.disableTexture2D();
            Drawing.drawRect(-width / 2.0F - 2.0F, -2.0F, width + 4.0F, mc.fontRenderer.FONT_HEIGHT + 3.0F, 0x80000000);
            GlState.enableTexture2D();
            mc.fontRenderer.drawString(name, -width / 2.0F, 0.0F, -1);
            mc.fontRenderer.drawString(hp, -width / 2.0F + mc.fontRenderer.getStringWidth(name), 0.0F, healthColor);
            ItemStack[] items = {player.getHeldItem(Hand2.MAIN_HAND), player.getHeldItem(Hand2.OFF_HAND), player.inventory.armorInventory.get(3), player.inventory.armorInventory.get(2),
                    player.inventory.armorInventory.get(1), player.inventory.armorInventory.get(0)};
            int count = 0;
            for (ItemStack stack : items) {
                count += stack.isEmpty() ? 0 : 1;
            }
            int itemX = -count * 9 + 1;
            for (ItemStack stack : items) {
                if (!stack.isEmpty()) {
                    mc.getItemRenderer().renderItemIntoGui(stack, itemX, -20);
                    itemX += 18;
                }
            }
            GlState.popMatrix();
        }
        GlState.enableDepth();
        GlState.resetColor();
    }
}
