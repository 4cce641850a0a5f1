package app.render;

import org.lwjgl.input.Mouse;

/**
 * HUD element that can be moved with the left mouse button while the chat is open. dragBox is
 * its area on screen: subclasses set its size as they draw, the position follows the element.
 */
public abstract class DragElement implements Drawable {
    private final String name;
    protected final Rect dragBox;
    private int x;
    private int y;
    private boolean dragging;
    private int dragOffsetX;
    private int dragOffsetY;

    public DragElement(String name, int x, int y) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.dragBox = new Rect(x, y, 0.0F, 0.0F);
    }

    public abstract boolean isDraggable();

    /**
     * A press inside the box starts a drag that lasts until the button is released; the element
     * stays inside the viewport.
     */
    public void handleMouse(Viewport viewport, int mouseX, int mouseY) {
        if (!(mc.currentScreen instanceof ChatInputScreen) || !Mouse.isButtonDown(0)) {
            this.dragging = false;
        } else if (!this.dragging && this.dragBox.contains(mouseX, mouseY)) {
            this.dragging = true;
            this.dragOffsetX = mouseX - this.x;
            this.dragOffsetY = mouseY - this.y;
        }

        if (this.dragging) {
            this.x = mouseX - this.dragOffsetX;
            this.y = mouseY - this.dragOffsetY;
            if (viewport != null) {
                this.x = MathHelper.clamp(this.x, 0, Math.max(0, (int)(viewport.getScaledWidth() - this.dragBox.getWidth())));
                this.y = MathHelper.clamp(this.y, 0, Math.max(0, (int)(viewport.getScaledHeight() - this.dragBox.getHeight())));
            }
        }

        this.dragBox.setPosition(this.x, this.y);
    }

    public void onUpdate() {
    }

    /**
     * Marks the element's grab area while the chat is open.
     */
    protected void drawIcon(float iconX, float iconY, int width, int height) {
        if (mc.currentScreen instanceof ChatInputScreen) {
            Drawing.drawRoundRectSolid(iconX, iconY, width, height, 4.0F, this.dragging ? 0x50FFFFFF : 0x28FFFFFF);
        }
    }

    public String getName() {
        return this.name;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        this.dragBox.setPosition(x, y);
    }
}
