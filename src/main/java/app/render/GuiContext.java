/*
 * Keeps the ordered list of top-level panels and routes drawing and input to them. Panels are
 * drawn first to last, so the last one is on top, and clicks are tested last to first so the
 * topmost hovered panel wins and becomes the focused one. Release, key and close events go to
 * every shown panel and all its components. Hidden panels are skipped everywhere, and drawWidgets
 * drops them once they report they can be removed.
 */
package app.render;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GuiContext {

    /**
     * Copy-on-write so drawWidgets can remove panels while iterating without a
     * ConcurrentModificationException.
     */
    private final List<Panel2> widgets = new CopyOnWriteArrayList<>();
    private Panel2 focusedWidget;

    public void addWidgets(Panel2... panels){
        widgets.addAll(Arrays.asList(panels));
    }

    public void addWidget(Panel2 panel){
        widgets.add(panel);
    }

    public void addWidgetWithCallback(Panel2 panel, Runnable callback){
        widgets.add(panel);
        callback.run();
    }

    public List<Panel2> getWidgets(){
        return widgets;
    }

    public void drawWidgets(int mouseX, int mouseY, boolean overlay){
        for (Panel2 panel : widgets) {
            // Animations advance only in the non-overlay pass, so drawing both passes in one frame
            // does not step them twice.
            updateWidgetState(panel, !overlay);

            if(!panel.getState().isShown()){
                if (panel.shouldRemove())
                    widgets.remove(panel);
                continue;
            }

            // Matrix and attributes are saved around each panel so its transforms don't leak into
            // the next one.
            GlState.pushMatrix();
            GlState.pushAttributes();

            panel.drawPanel(this, mouseX, mouseY, overlay);
            
            GlState.popAttributes();
            GlState.popMatrix();

            if (!overlay)
                panel.drawPanelOverlay(this, mouseX, mouseY);
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton, boolean firstOption, boolean secondOption){
        // Every component of the previously focused panel is told it lost focus before the new
        // click is dispatched, even when the same panel is clicked again.
        if (focusedWidget != null) {
            // Trigger onFocusLost events for all components inside the widget
            focusedWidget.getComponents().forEach(widget -> widget.onFocusLost(this, mouseX, mouseY));
            focusedWidget = null;
        }

        for (int i = widgets.size() - 1; i >= 0; i--) {
            Panel2 widget = widgets.get(i);
            if (!widget.getState().isShown())
                continue;
            if(widget.isHovered(mouseX, mouseY)){
                widget.mouseClicked(this, mouseX, mouseY, mouseButton, firstOption, secondOption);
                focusedWidget = widget;
                // Only the first hovered panel from the top gets the click.
                break;
            }
        }
    }

    public void mouseReleased(int mouseX, int mouseY, int state){
        for (Panel2 widget : widgets) {
            if (!widget.getState().isShown())
                continue;
            widget.mouseReleased(mouseX, mouseY, state);
            widget.getComponents().forEach(component -> component.handleRelease(mouseX, mouseY, state));
        }
    }

    public void onGuiClosed(){
        for (Panel2 widget : widgets) {
            if (!widget.getState().isShown())
                continue;
            widget.onGuiClosed();
            widget.getComponents().forEach(Widget2::onGuiClosed);
        }
    }

    public void handleKeyTyped(char c, int i){
        for (Panel2 widget : widgets) {
            if (!widget.getState().isShown())
                continue;
            widget.keyTyped(c, i);
            widget.getComponents().forEach(e -> e.handleKeyTyped(c, i));
        }
    }

    public void updateWidgetState(Panel2 widget, boolean animate) {
        if (animate) {
            widget.getState().updateAnimation();
        }
    }

    public boolean isHovering(int mouseX, int mouseY) {
        return getWidgets().stream()
                .filter(w -> w.getState().isShown())
                .anyMatch(w -> w.getComponents().stream()
                        .anyMatch(c -> !c.isAboveParent() && c.getBounds().contains(mouseX, mouseY)));
    }

    public boolean isCoveredByOther(Panel2 widget, int mouseX, int mouseY) {
        // Any other shown panel under the mouse counts, whether it is drawn above or below this
        // one.
        return getWidgets().stream()
                .filter(w -> w != widget && w.getState().isShown())
                .anyMatch(w -> w.isHovered(mouseX, mouseY));
    }
}
