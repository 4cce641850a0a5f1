/*
 * updateAnimation steps a SmoothValue toward the expanded flag, and drawOverlay, renderAnimated
 * and renderScaled apply the same zoom from it. Translating by (1-v)·centre before scaling by v
 * keeps the panel centre fixed: with centre 100 and v 0.5, 100 maps to 50 + 0.5·100 = 100.
 * drawOverlay takes its animation from owner.getState(), while the other two use this toggle's
 * own.
 */
package app.render;

/**
 * Header, close button and open/close scale animation drawn for one owning Panel2.
 */
public class RecipeBookToggle {

    private final Panel2 owner;
    //Animation control
    private final SmoothValue animation = new SmoothValue(0.4F);
    private final ButtonList overlay = new ButtonList();
    public boolean expanded;

    public RecipeBookToggle(Panel2 owner) {
        this.owner = owner;
        this.initIcon();
    }

    private void initIcon() {
        Panel2 screen = getOwner();
        Runnable action = this.owner::onClose;

        // Position suppliers are read again each time, so the 9x9 close icon stays 12 px from the
        // owner's right edge and 2 px from its top as the panel moves.
        overlay.addButtons(new Button()
                .setType(Button.Style.IMAGE)
                .setElement(owner)
                .setTexture(AutoBuyScreen.closeIcon)
                .setPosition(() -> {
                    return screen.getX() + screen.getWidth() - 12;
                }, () -> {
                    return screen.getY() + 2;
                })
                .setSize(9, 9)
                .setAction(action));
    }

    /**
     * Unlike renderAnimated, no matrix push or pop happens here, so the transform stays in effect
     * for the caller; the header is drawn first, then the overlay buttons, then the caller's
     * content.
     */
    public void drawOverlay(Runnable render, GuiContext h, int mouseX, int mouseY, boolean animated) {
        Panel2 owner = this.getOwner();
        RecipeBookToggle book = owner.getState();

        double value = book.getAnimation().getValue();
        double inverseValue = 1 - value;

        GlState.translate(inverseValue * (owner.getX() + owner.getWidth() / 2), inverseValue * (owner.getY() + owner.getHeight() / 2), 0);
        GlState.scale(value, value, value);

        book.drawButton(owner.getX(), owner.getY());


        this.getOverlay().renderAll(h, mouseX, mouseY, false, animated);

        render.run();
    }

    public void renderAnimated(Runnable render) {
        GlState.pushMatrix();
        GlState.disableDepth();
        GlState.enableBlend();

        Panel2 owner = this.getOwner();
        double value = this.getAnimation().getValue();
        double inverseValue = 1 - value;

        GlState.translate(inverseValue * (owner.getX() + owner.getWidth() / 2), inverseValue * (owner.getY() + owner.getHeight() / 2), 0);
        GlState.scale(value, value, value);

        render.run();

        GlState.disableBlend();
        GlState.enableDepth();
        GlState.popMatrix();
    }

    public void renderScaled(Runnable render, boolean disabled) {
        // When disabled, render runs unscaled and the stencil is left alone.
        if (disabled) {
            render.run();
            return;
        }
        Panel2 owner = this.getOwner();
        double value = this.getAnimation().getValue();
        double inverseValue = 1 - value;

        GlState.pushMatrix();

        // The content is drawn between beginMask and applyMask(1), and the matrix is popped after
        // the mask is applied.
        StencilUtil.beginMask();
        GlState.translate(inverseValue * (owner.getX() + owner.getWidth() / 2), inverseValue * (owner.getY() + owner.getHeight() / 2), 0);
        GlState.scale(value, value, value);

        render.run();
        StencilUtil.applyMask(1);

        GlState.popMatrix();
    }

    public void drawButton(float x, float y) {
        Panel2 owner = this.getOwner();
        int color1 = ClickGUI.color1.getValue();
        int color2 = ClickGUI.color2.getValue();
        // A copy of color2 with its alpha scaled by 0.7, used as the lower colour of both header
        // gradients.
        int transparentColor = Drawing.scaleColorAlpha(Drawing.red(color2), Drawing.green(color2), Drawing.blue(color2), 255, 0.7F);
        float sizeX = owner.getWidth();
        float sizeY = owner.getHeight();
        Drawing.drawNoiseRect(x, y + 1, sizeX, sizeY - 2, 5.5F, 10, 0x96FFFFFF);
        Drawing.drawRoundRectSolid(x, y + 3, sizeX, sizeY, 7, 0xFFFFFFFF);
        Drawing.drawGradientRect(x, y, sizeX, 13, 4, color1, color1, transparentColor, transparentColor);
        // The second, unrounded strip covers y+5 to y+13 over the lower half of the first,
        // squaring off its bottom corners.
        Drawing.drawGradientRect(x, y + 5, sizeX, 8, 0, color1, color1, transparentColor, transparentColor);
        Drawing.mc.fontRenderer.drawString(owner.getTitle(), x + sizeX / 2, y + 2.5F, 0xFFFFFFFF);
    }

    public boolean isShown() {
        // Stays true during the closing animation until the SmoothValue reports it is no longer
        // visible.
        return this.expanded || this.getAnimation().isVisible();
    }

    public Rect getBounds() {
        Panel2 screen = this.getOwner();
        return new Rect(screen.getX(), screen.getY(), screen.getWidth(), screen.getHeight());
    }

    public boolean containsPoint(int x, int y) {
        float screenX = this.getOwner().getX();
        float screenY = this.getOwner().getY();
        float screenWidth = this.getOwner().getWidth();

        // Only the 13 px header strip counts, with inclusive edges.
        return x >= screenX && x <= screenX + screenWidth && y >= screenY && y <= screenY + 13;
    }

    public void updateAnimation() {
        // Moves the animation one eased step toward open or closed; it has to be called repeatedly
        // for the zoom to progress.
        this.animation.stepEased(this.expanded);
    }

    public Panel2 getOwner() {
        return owner;
    }

    public SmoothValue getAnimation() {
        return animation;
    }

    public ButtonList getOverlay() {
        return overlay;
    }
}
