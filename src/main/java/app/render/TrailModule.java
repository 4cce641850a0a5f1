package app.render;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

@Module.ModuleInfo(
        name = "Trail",
        displayName = "Trail",
        description = "Оставляет след за вами",
        categoryType = ModuleCategory.RENDER
)
public class TrailModule extends Module {
    public final BooleanProperty enabledSetting = new BooleanProperty("Показывать след", true);
    private final SliderProperty lifetime = new SliderProperty("Время жизни", 1000.0F, 200.0F, 5000.0F, 100.0F);
    private final List<TrailPoint> points = new ArrayList<>();

    public TrailModule() {
        this.addProperties(this.enabledSetting, this.lifetime);
    }

    /**
     * The player adds a point at its feet every tick while the trail is shown.
     */
    public List<TrailPoint> getPoints() {
        return this.points;
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent) {
            long now = Minecraft2.getSystemTime();
            this.points.removeIf(point -> now - point.timestamp > this.lifetime.getValue());
        } else if (event instanceof RenderEvent3 e && e.getStage() == RenderEvent3.RenderStage.POST && this.points.size() > 1) {
            // A line through the points in the HUD colour, fading toward the oldest.
            EntityRenderDispatcher renderManager = mc.getRenderManager();
            GlState.pushMatrix();
            GlState.disableTexture2D();
            GlState.enableBlend();
            GlState.blendFunc(770, 771);
            GlState.translate(-renderManager.getRenderPosX(), -renderManager.getRenderPosY(), -renderManager.getRenderPosZ());
            ColorPickerPanel.buffer.begin(GL11.GL_LINE_STRIP, DefaultVertexFormats.POSITION_COLOR);
            for (int i = 0; i < this.points.size(); i++) {
                TrailPoint point = this.points.get(i);
                int color = Drawing.withAlpha(ModUtils.getHudColor(i * 5), 255 * (i + 1) / this.points.size());
                ColorPickerPanel.buffer.pos(point.x, point.y, point.z).color(color).endVertex();
            }
            ColorPickerPanel.tessellator.upload();
            GlState.enableTexture2D();
            GlState.disableBlend();
            GlState.popMatrix();
        }
    }

    @Override
    public void onDisable(Module module) {
        if (module == this) {
            this.points.clear();
        }
        super.onDisable(module);
    }

    public static class TrailPoint {
        final float x;
        final float y;
        final float z;
        final long timestamp = Minecraft2.getSystemTime();

        public TrailPoint(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
