/*
 * Draws a custom crosshair at the centre of the screen. It is drawn on the pre-stage render event,
 * only in first person and with the HUD shown. Four bordered bars and an optional centre dot are
 * queued as quads into the ColorPickerPanel shared buffer and then flushed together with one
 * upload(). The gap can widen with the swing cooldown, and the colour switches while the crosshair
 * is over an entity.
 */
package app.render;

import org.lwjgl.opengl.GL11;

@Module.ModuleInfo(name = "Crosshair", displayName = "Crosshair", description = "Кастомный прицел", categoryType = ModuleCategory.RENDER)
public class Crosshair extends Module {
    private final NumberProperty color;
    private final BooleanProperty entityHighlight;
    private final NumberProperty highlightColor;
    private final BooleanProperty cooldown;
    private final BooleanProperty centerDot = new BooleanProperty("Точка по середине", true);
    private final SliderProperty radius;

    public Crosshair() {
        this.cooldown = new BooleanProperty("Кулдаун", false);
        this.color = new NumberProperty("Цвет", -1).setAvailable(() -> false);
        this.entityHighlight = new BooleanProperty("Подсветка энтити", true);
        // Shown only while entity highlighting is on.
        this.highlightColor = new NumberProperty("Цвет подсветки", -65536).setVisible(this.entityHighlight::getValue).setAvailable(() -> false);
        radius = new SliderProperty("Радиус", 3f, 3f, 6f, 0.5f);
        addProperties(centerDot, this.cooldown, this.color, this.entityHighlight, this.highlightColor, radius);
    }

    @Override
    public void onEvent(final Event event) {
        if (!(event instanceof RenderEvent3)) {
            return;
        }
        RenderEvent3 renderEvent = (RenderEvent3) event;
        if (renderEvent.getStage() != RenderEvent3.RenderStage.PRE) {
            return;
        }
        if (mc.gameSettings.thirdPersonView != 0 || mc.gameSettings.hideGui) {
            return;
        }
        final float sx = renderEvent.getWidth() / 2.0f;
        final float sy = renderEvent.getHeight() / 2.0f;
        // The gap is the radius plus (1 − swing progress)·10 when cooldown is on. With radius 3,
        // swing 0 gives 13 and swing 0.5 gives 8.
        final float s = radius.getValue() + (cooldown.getValue() ? ((1.0f - mc.player.getSwingProgress(0.5f)) * 10.0f) : 0f);
        // Stays 0, so only s sets the distance of the bars from the centre.
        float size = 0f;
        // Uses the highlight colour only when highlighting is on and the current ray trace hit an
        // entity.
        int color = this.entityHighlight.getValue() && mc.objectMouseOver != null && mc.objectMouseOver.typeOfHit == RayTraceResult.Type.ENTITY
                ? this.highlightColor.getValue() : this.color.getValue();
        int black = 0xFF000000;
        GL11.glPushMatrix();
        GlState.disableLighting();
        GlState.disableAlpha();
        GlState.disableTexture2D();
        GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
        // Smooth shading is set back to flat after drawing.
        GlState.shadeModel(GL11.GL_SMOOTH);
        // The buffer stays open for the rectangles and is flushed by upload().
        ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_COLOR);

        if (centerDot.getValue()) {
            Drawing.drawRectBorder(sx, sy, 1F, 1F, color, black);
        }

        // The left and top bars start s + 2 before the centre, and the right and bottom bars start
        // s after it. With s = 3, that is 5 and 3 pixels from the centre.
        Drawing.drawRectBorder(sx - (s + 2f) - size, sy, 3.0f, 1f, color, black);
        Drawing.drawRectBorder(sx, sy - (s + 2f) - size, 1f, 3.0f, color, black);
        Drawing.drawRectBorder(sx + s + size, sy, 3.0f, 1f, color, black);
        Drawing.drawRectBorder(sx, sy + s + size, 1f, 3.0f, color, black);

        ColorPickerPanel.tessellator.upload();
        GlState.shadeModel(GL11.GL_FLAT);
        GlState.enableAlpha();
        GlState.enableTexture2D();
        GlState.enableLighting();
        GL11.glPopMatrix();
    }
}
