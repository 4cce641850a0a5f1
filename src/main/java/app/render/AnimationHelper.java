/*
 * Bundles an Animator, which eases one float toward a target each time it is fed, with alpha-aware
 * drawing shortcuts for the GUI widgets. Widgets call setTargetValue or setTargetState once per
 * frame, then read getValue to position or fade what they draw. Each DrawHelper method scales the
 * caller's alpha by the widget's scale animation through applyScale before handing the color on,
 * so shapes and text fade together with their widget. isEffectsEnabled lets callers skip the
 * blurred shadow passes when the click GUI's shadow option is off.
 */
package app.render;

public class AnimationHelper {

    private final DrawHelper drawer;
    private final Animator animator;

    /**
     * Uses a default speed of 0.5, the same value ToggleWidget passes explicitly.
     */
    public AnimationHelper(Animator.AnimationType type) {
        this(type, 0.5f);
    }

    public AnimationHelper(Animator.AnimationType type, float speed) {
        animator = new Animator(type, speed);
        drawer = new DrawHelper();
    }

    public Animator getAnimator() {
        return animator;
    }

    public DrawHelper getDrawer() {
        return drawer;
    }

    /**
     * Every method wraps the color with withAlpha(color, widget.applyScale(alpha)); for example
     * alpha 255 on a widget whose scale animation reads 0.5 is drawn with alpha 127, since
     * applyScale truncates.
     */
    public static class DrawHelper {
        public static void drawRect(Widget2 widget, float x, float y, float width, float height, int color, int alpha) {
            Drawing.drawRectFilled(x, y, width, height, Drawing.withAlpha(color, widget.applyScale(alpha)));
        }

        public static void drawOutlinedRect(Widget2 widget, float x, float y, float width, float height, int color, int alpha) {
            Drawing.drawRect(x, y, width, height, Drawing.withAlpha(color, widget.applyScale(alpha)));
        }

        public static void drawColoredRect(Widget2 widget, float x, float y, float width, float height, int blurAmount, int color, int alpha) {
            Drawing.drawBlurredRectColored(Drawing.withAlpha(color, widget.applyScale(alpha)), x, y, width, height, blurAmount);
        }

        public static void drawCircle(Widget2 widget, float x, float y, float radius, int color, int alpha) {
            Drawing.drawPoint(x, y, radius, Drawing.withAlpha(color, widget.applyScale(alpha)));
        }

        public static void drawRoundedRect(Widget2 widget, float x, float y, float width, float height, float radius, int color, int alpha) {
            Drawing.drawRoundRectSolid(x, y, width, height, radius, Drawing.withAlpha(color, widget.applyScale(alpha)));
        }

        /**
         * All four corner colors get the same scaled alpha.
         */
        public static void drawGradientRect(Widget2 widget, float x, float y, float width, float height, float radius, int color1, int color2, int color3, int color4, int alpha) {
            Drawing.drawGradientRect(x, y, width, height, radius,
                    Drawing.withAlpha(color1, widget.applyScale(alpha)),
                    Drawing.withAlpha(color2, widget.applyScale(alpha)),
                    Drawing.withAlpha(color3, widget.applyScale(alpha)),
                    Drawing.withAlpha(color4, widget.applyScale(alpha)));
        }

        /**
         * Draws through ModuleButton.drawArrow, passing width as its last argument; the tooltip
         * uses it with rotation 180 for its pointer.
         */
        public static void drawLine(Widget2 widget, float x, float y, float width, float rotation, int color, int alpha) {
            ModuleButton.drawArrow(x, y, rotation, Drawing.withAlpha(color, widget.applyScale(alpha)), width);
        }

        public static void drawText(Widget2 widget, ColorFontRenderer font, String text, float x, float y, int color, int alpha) {
            font.drawMultilineString(text, x, y, Drawing.withAlpha(color, widget.applyScale(alpha)), false);
        }

        public static void drawTextWithWidth(Widget2 widget, ColorFontRenderer font, String text, float x, float y, int color, int alpha, int width) {
            font.drawStringFaded(text, x, y, Drawing.withAlpha(color, widget.applyScale(alpha)), width);
        }

        public static void drawTextNoShadow(Widget2 widget, ColorFontRenderer font, String text, float x, float y, int color, int alpha) {
            font.drawMultilineStringInternal(text, x, y, Drawing.withAlpha(color, widget.applyScale(alpha)), false, false);
        }

        public static void drawTextCentered(Widget2 widget, ColorFontRenderer font, String text, float x, float y, int color, int alpha) {
            font.drawCenteredString(text, x, y, Drawing.withAlpha(color, widget.applyScale(alpha)), false);
        }

        public static void drawTextLeft(Widget2 widget, ColorFontRenderer font, String text, float x, float y, int color, int alpha) {
            font.drawString(text, x, y, Drawing.withAlpha(color, widget.applyScale(alpha)), false);
        }
    }

    /**
     * Gate for the blurred shadow passes; reads the click GUI's shadows option on every call, so
     * toggling it takes effect on the next frame.
     */
    public static boolean isEffectsEnabled() {
        return Client.instance.moduleManager.clickGui.shadows.getValue();
    }

    /**
     * Holds both a Tween and a SmoothValue but consults only the one matching type; value caches
     * the last result so getValue can be read repeatedly within a frame without advancing the
     * animation.
     */
    public static class Animator {
        private final AnimationType type;
        private final Tween dynamicAnim;
        private final SmoothValue bounceAnim;
        private float value;

        public Animator(AnimationType type, float speed) {
            this.type = type;
            this.dynamicAnim = new Tween(speed);
            this.bounceAnim = new SmoothValue(speed);
            // Starts at 1.0, so isActive is true and getValue returns 1.0 until the first target
            // call replaces it.
            this.value = 1.0f;
        }

        /**
         * Each call both sets the target and advances the animation one step, so it has to be
         * called once per frame for the animation to progress. For BOUNCE the number is not used:
         * the smooth value is stepped toward its on state.
         */
        public void setTargetValue(float targetValue) {
            switch (type) {
                case DYNAMIC:
                    dynamicAnim.setTarget(targetValue);
                    dynamicAnim.update();
                    value = (float) dynamicAnim.getCurrentValue();
                    break;
                case BOUNCE:
                    bounceAnim.stepEased(true);
                    value = (float) bounceAnim.getValue();
                    break;
            }
        }

        /**
         * DYNAMIC maps true to 1.0 and false to 0.0; BOUNCE steps its eased value in the direction
         * given by enabled.
         */
        public void setTargetState(boolean enabled) {
            switch (type) {
                case DYNAMIC:
                    dynamicAnim.setTarget(enabled ? 1.0 : 0.0);
                    dynamicAnim.update();
                    value = (float) dynamicAnim.getCurrentValue();
                    break;
                case BOUNCE:
                    bounceAnim.stepEased(enabled);
                    value = (float) bounceAnim.getValue();
                    break;
            }
        }

        /**
         * True while any part of the animation stays above zero, so a closing animation still
         * counts as active until it reaches 0.
         */
        public boolean isActive() {
            return value > 0f;
        }

        public float getValue() {
            return value;
        }

        public enum AnimationType {
            DYNAMIC,
            BOUNCE
        }
    }
}
