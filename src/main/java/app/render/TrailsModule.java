package app.render;

import java.util.Iterator;
import org.lwjgl.opengl.GL11;

@Module.ModuleInfo(
        name = "Trails",
        description = "Trails",
        category = "Оставляет след за игроками",
        categoryType = ModuleCategory.RENDER
)
public class TrailsModule extends Module {

    private final BooleanProperty selfOption = new BooleanProperty("Ты и друзья", true);
    private final BooleanProperty friendsOption = new BooleanProperty("Другие игроки", false);
    private final BooleanProperty botsOption = new BooleanProperty("НПС / Боты", false);

    public TrailsModule() {
        GroupProperty targets = new GroupProperty("Выбор целей", selfOption, friendsOption, botsOption);
        addProperties(targets);
    }

    public boolean isValidTarget(Entity entity) {
        if (entity != null) {
            if (entity instanceof Entity && !(entity instanceof AbstractPlayerEntity) && !(entity instanceof ItemEntity) && !(entity instanceof Marker3)) {
                return false;
            } else if (entity instanceof AbstractPlayerEntity) {
                if (entity != this.mc.player  && !Client.instance.friends.isFriend(entity.getName())) {
                    if (!this.friendsOption.getValue()) {
                        return false;
                    }
                    if (entity != this.mc.player && !(this.botsOption.getValue()) && entity.isBot) {
                        return false;
                    }
                }
            }
            boolean selfValue = selfOption.getValue();
            if (entity == mc.player) {
                return selfValue;
            }
            if (Client.instance.friends.isFriend(entity.getName())) {
                return selfValue;
            }

            return entity.isAlive() && this.mc.player != null && this.mc.world != null;
        } else {
            return false;
        }
    }

    @Override
    public void onDisable(Module module) {
        if (module == this && this.mc.world != null) {
            for (AbstractPlayerEntity ent : this.mc.world.playerEntities) {
                ent.chatQueue.clear();
            }
        }
        super.onDisable(module);
    }

       @Override
    public void onEvent(Event event) {
        if (event instanceof RenderEvent3) {
            RenderEvent3 e = (RenderEvent3) event;

            if (e.getStage() != RenderEvent3.RenderStage.POST) {
                return;
            }
            GlState.pushMatrix();
            GlState.disableAlpha();;
            GlState.shadeModel(GL11.GL_SMOOTH);
            GlState.disableTexture2D();
            GlState.enableBlend();
            GlState.blendFunc(770, 771);
            GlState.disableDepth();
            GlState.depthMask(false);
            GlState.disableCull();


            EntityRenderDispatcher renderManager = mc.getRenderManager();
            final double rY = renderManager.getRenderPosY();
            int lastColor = 0;
            GlState.translate(-renderManager.getRenderPosX(), -rY, -renderManager.getRenderPosZ());
            final float pt = e.getPartialTicks();

            ColorPickerPanel.buffer.begin(7, DefaultVertexFormats.POSITION_COLOR);
            
            for (AbstractPlayerEntity ent : this.mc.world.playerEntities) {
                if (!isValidTarget(ent)) {
                    continue;
                }
                
                boolean self = ent == mc.player && mc.gameSettings.thirdPersonView == 0;
                final double tX = ent.lastTickPosX + ((ent.posX - ent.lastTickPosX) * pt);
                final double tY = ent.lastTickPosY + ((ent.posY - ent.lastTickPosY) * pt) + 0.05D;
                final double tZ = ent.lastTickPosZ + ((ent.posZ - ent.lastTickPosZ) * pt);

                // no new points for the own player in first person
                if (!self) {
                    ent.chatQueue.add(new TrailPoint(tX, tY, tZ));
                }


                int count = 0;
                TrailPoint last = null;
                for (Iterator iterator = ent.chatQueue.iterator(); iterator.hasNext(); ) {
                    TrailPoint tPoint = (TrailPoint) iterator.next();
                    long delta = Minecraft2.getSystemTime() - tPoint.timestamp;
                    if (delta > 300L) {
                        iterator.remove();
                        continue;
                    }

                    final int prevAlpha = (int) ((((255 - Math.round(tPoint.alpha)) * 255) / 220F));
                    final int color = Drawing.withAlpha(ModUtils.getHudColor((int) tPoint.alpha), prevAlpha);
                    float min = ent.height;
                    if (ent.isBaby()) {
                        min = .9f;
                    }
                    if (ent.isSneaking()) {
                        min *= 0.8f;
                    }

                    // full-height quad
                    if (count == 0) {
                    buffer_pos_first:
                    {
                    ColorPickerPanel.buffer.pos(tPoint.posX, tPoint.posY, tPoint.posZ).color(color).endVertex();
                    ColorPickerPanel.buffer.pos(tPoint.posX, tPoint.posY + min, tPoint.posZ).color(color).endVertex();
                    }
                    } else {
                        ColorPickerPanel.buffer.pos((last.posX), last.posY, (last.posZ)).color(lastColor).endVertex();
                        ColorPickerPanel.buffer.pos((last.posX ), last.posY + min, (last.posZ)).color(lastColor).endVertex();
                    }
                    ColorPickerPanel.buffer.pos(tPoint.posX, tPoint.posY + min, tPoint.posZ).color(color).endVertex();
                    ColorPickerPanel.buffer.pos(tPoint.posX, tPoint.posY, tPoint.posZ).color(color).endVertex();
                    
                    // thin strip at the bottom
                    if (count == 0) {
                        ColorPickerPanel.buffer.pos(tPoint.posX, tPoint.posY, tPoint.posZ).color(color).endVertex();
                        ColorPickerPanel.buffer.pos(tPoint.posX, tPoint.posY + (min * 0.01F), tPoint.posZ).color(color).endVertex();
                    } else {
                        ColorPickerPanel.buffer.pos((last.posX ), last.posY, (last.posZ)).color(lastColor).endVertex();
                        ColorPickerPanel.buffer.pos((last.posX ), last.posY + (min * 0.01F), (last.posZ)).color(lastColor).endVertex();
                    }
                    ColorPickerPanel.buffer.pos(tPoint.posX, tPoint.posY + (min * 0.01F), tPoint.posZ).color(color).endVertex();
                    ColorPickerPanel.buffer.pos(tPoint.posX, tPoint.posY, tPoint.posZ).color(color).endVertex();
                    
                    // thin strip at the top
                    final double tpYOffset = tPoint.posY + min;
                    final double tpYOffset_Inverse = tpYOffset - (min * 0.01F);
                    
                    if (count == 0) {
                        ColorPickerPanel.buffer.pos(tPoint.posX, tpYOffset, tPoint.posZ).color(color).endVertex();
                        ColorPickerPanel.buffer.pos(tPoint.posX, tpYOffset_Inverse, tPoint.posZ).color(color).endVertex();
                    } else {
                        ColorPickerPanel.buffer.pos((last.posX ), last.posY + min, (last.posZ)).color(lastColor).endVertex();
                        ColorPickerPanel.buffer.pos((last.posX ), last.posY + min - (min * 0.01F), (last.posZ)).color(lastColor).endVertex();
                    }
                    ColorPickerPanel.buffer.pos(tPoint.posX, tpYOffset_Inverse, tPoint.posZ).color(color).endVertex();
                    ColorPickerPanel.buffer.pos(tPoint.posX, tpYOffset, tPoint.posZ).color(color).endVertex();
                    
                    last = tPoint;
                    lastColor = color;
                    count++;
                    
                    tPoint.alpha = MathHelper.clamp((Minecraft2.getSystemTime() - tPoint.timestamp) / 250F, 0.0F, 1.0F) * 255F;
                }
            }

            ColorPickerPanel.tessellator.upload();

            GlState.resetColor();
            GlState.disableBlend();
            GlState.depthMask(true);
            GlState.enableTexture2D();
            GlState.enableCull();
            GlState.shadeModel(GL11.GL_FLAT);

            GlState.popMatrix();
            GlState.enableDepth();
            GlState.enableAlpha();
        }
    }
    
    public static final class TrailPoint {
        final double posX;
        final double posY;
        final double posZ;
        float alpha;
        final long timestamp;

        public TrailPoint(final double posX, final double posY, final double posZ) {
            this.posX = posX;
            this.posY = posY;
            this.posZ = posZ;
            this.timestamp = Minecraft2.getSystemTime();
        }
    }
}
