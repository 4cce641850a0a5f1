/*
 * Moves a panel with the mouse and keeps it on screen. onMouseClick records where inside the panel
 * the left button grabbed it, stores the panel in the static draggedPanel and reorders overlapping
 * panels. clampPosition, called with the current mouse position, then makes the panel follow the
 * cursor while dragging and clamps the result to the screen.
 */
package app.render;

import java.util.Collections;
import java.util.List;

public class DragHandler2 implements Drawable {

    private final Panel2 panel;
    /**
     * Static, so one dragged panel is shared by every handler; sortPanelsBelow compares against it
     * by identity.
     */
    public static Panel2 draggedPanel;
    private boolean dragging;
    /**
     * Cursor position minus panel origin at click time, so the grabbed point stays under the
     * cursor while dragging.
     */
    private float offsetX, offsetY;

    public DragHandler2(Panel2 panel) {
        this.panel = panel;
    }

    public void clampPosition(int mouseX, int mouseY) {
        if (!panel.isMovable()) return;

        if (isDragging()) {
            panel.setPosition(mouseX - getOffsetX(), mouseY - getOffsetY());
        }

        // The usable area is half of displayWidth and displayHeight; for example, displayWidth
        // 1920 gives 960, so a 140-wide panel is clamped to x from 3 to 817.
        float screenW = mc.displayWidth / 2.0F;
        float screenH = mc.displayHeight / 2.0F;

        int minIndent = 3;

        float clampedX = MathHelper.clamp(panel.getX(), minIndent, screenW - panel.getWidth() - minIndent);
        float clampedY = MathHelper.clamp(panel.getY(), minIndent, screenH - panel.getPanelHeight() - minIndent);

        panel.setPosition(clampedX, clampedY);
    }

    public void onMouseClick(GuiContext widget, int mouseX, int mouseY, int button) {
        if (button == 0 && panel.getState().containsPoint(mouseX, mouseY)) {
            setOffsetX(mouseX - panel.getX());
            setOffsetY(mouseY - panel.getY());

            draggedPanel = panel;

            // sortPanelsBelow returns true on every path, so any left click inside the panel state
            // starts a drag.
            if (sortPanelsBelow(widget)) {
                setDragging(true);
            }
        }
    }

    /**
     * For each other panel at index i, looks for an earlier index j that holds draggedPanel and
     * intersects it, then swaps the two in the list from getWidgets. For example, [P, A, B] with P
     * overlapping only A becomes [A, P, B]; at i=2, B intersects neither A nor P and stays put.
     */
    private boolean sortPanelsBelow(GuiContext widget) {
        List<Panel2> widgets = widget.getWidgets();

        int targetIndex = -1;
        for (int i = 0; i < widgets.size(); i++) {
            Panel2 element = widgets.get(i);
            if (element == panel) continue;

            for (int j = 0; j < i; j++) {
                Panel2 element1 = widgets.get(j);

                if (element.getState().getBounds().intersects(element1.getState().getBounds()) && element1 == draggedPanel) {
                    targetIndex = j;
                    break;
                }
            }

            if (targetIndex != -1) {
                Collections.swap(widgets, i, targetIndex);
                targetIndex = -1;
            }
        }

        return true;
    }

    public boolean isDragging() {
        return dragging;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
