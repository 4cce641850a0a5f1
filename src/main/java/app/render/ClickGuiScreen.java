/*
 * Full-screen menu that builds one config panel per module category and routes drawing, key
 * presses, clicks, releases and wheel scrolling to those panels. Each frame, held arrow keys shift
 * every panel sideways before it is drawn, and wheel events shift them all vertically. A click is
 * hit-tested against the cursor position kept by BackgroundRenderer, and the panel hit becomes the
 * one that later receives releases. Static flags are shared with other code: suppressKeyTyped
 * skips the base key handling for one event, and clickHandled is raised on every click. Closing
 * the screen saves "autocfg" and clears each config panel's editing state.
 */
package app.render;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ClickGuiScreen extends BaseScreen implements GuiHandler {
    public static double offsetX;
    public static double offsetY;
    /**
     * While true during a key event, the base keyTyped is skipped; keyTyped clears it after each
     * event.
     */
    public static boolean suppressKeyTyped;
    public static boolean clickHandled;
    /**
     * Holds the most recently constructed screen, which getInstance returns.
     */
    private static ClickGuiScreen instance;
    public List<Panel> panels = new ArrayList<>();
    public int panelX;
    public int panelY;
    /**
     * Receives mouse releases and the drag call at the start of keyTyped; clicks and the keyTyped
     * loop reassign it.
     */
    private Panel activePanel;
    private boolean active;

    public ClickGuiScreen() {
        instance = this;
        ModuleCategory[] categorys = ModuleCategory.values();
        // Categories are added last to first, with x = 18 + 128 * index, so index 0 sits at 18 and
        // index 2 at 274 whatever the list order.
        for (int index = categorys.length - 1; index >= 0; index--) {
            this.panels.add(new ConfigPanel(categorys[index], 18 + 128 * index, (float) 10.0));
            // Gives activePanel a non-null value before any click, so mouseReleased and keyTyped
            // can call it; after the loop it holds a panel for category index 0.
            this.activePanel = new ConfigPanel(categorys[index], 18 + 128 * index, (float) 10.0);
        }
    }

    public static ClickGuiScreen getInstance() {
        return instance;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        Viewport viewport = new Viewport(this.mc);
        BackgroundRenderer.drawBackground(this);
        for (Panel panel : panels) {
            // left / right arrow keys move the panels horizontally
            if (Keyboard.isKeyDown(203)) {
                // The step per frame is 0.15 * panelScrollSpeed, so a speed of 100 moves a panel
                // 15 units each frame while the key is held.
                panel.setX((float) (panel.getX() - 15.0 * Client.instance.panelScrollSpeed * 0.01));
            } else if (Keyboard.isKeyDown(205)) {
                panel.setX((float) (panel.getX() + 15.0 * Client.instance.panelScrollSpeed * 0.01));
            }
            panel.drawComponent(viewport, mouseX, mouseY);
        }
    }

    /**
     * The wheel moves the panels up and down as the arrow keys move them sideways, so that what
     * lies below the screen (the config list) can be reached.
     */
    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        // Only the sign of the wheel delta is used, so every wheel event moves by one arrow-key
        // step however far the wheel turned.
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            for (Panel panel : this.panels) {
                panel.setY((float) (panel.getY() + Math.signum(wheel) * 15.0 * Client.instance.panelScrollSpeed * 0.01));
            }
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // Runs before the loop, so it reaches the panel that was active from the previous event.
        this.activePanel.mouseDragged(keyCode);
        for (Panel panel : this.panels) {
            // After the loop, activePanel is the last panel in the list.
            this.activePanel = panel;
            panel.keyTyped(typedChar, keyCode);
        }
        if (!suppressKeyTyped) {
            super.keyTyped(typedChar, keyCode);
        }
        // Reset here so that suppression lasts for only one key event.
        suppressKeyTyped = false;
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        clickHandled = true;
        for (Panel panel : this.panels) {
            float panelX = (float) panel.getX();
            float panelY = (float) panel.getY();
            float panelHeight = panel.getHeight();
            if (panel instanceof ExpandablePanel) {
                if (((ExpandablePanel) panel).isExpanded()) {
                    // Expanded panels are hit-tested against their content height plus 250, so
                    // clicks in the area below them still land.
                    panelHeight = ((ExpandablePanel) panel).getContentHeight() + 250.0F;
                }
            }
            if (panel instanceof ConfigPanel) {
                // Runs before the hit test; panels after the one that is hit are never visited, so
                // their name fields keep focus.
                if (!((ConfigPanel) panel).nameField.isHovered(mouseX, mouseY))
                    ((ConfigPanel) panel).nameField.setFocused(false);

            }
            // Tests BackgroundRenderer's offsets rather than mouseX and mouseY, with strict
            // bounds; the first panel in list order that contains the point takes the click.
            if (BackgroundRenderer.backgroundOffsetX > panelX && BackgroundRenderer.backgroundOffsetY > panelY && BackgroundRenderer.backgroundOffsetX < (panelX + panel.getWidth()) && BackgroundRenderer.backgroundOffsetY < (panelY + panelHeight)) {
                this.activePanel = panel;
                this.activePanel.mouseClicked(BackgroundRenderer.backgroundOffsetX, BackgroundRenderer.backgroundOffsetY, mouseButton);
                break;
            }
        }
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        this.activePanel.mouseReleased(mouseButton);
    }

    @Override
    public void onGuiClosed() {
        this.mc.Ci.amJ = null;
        this.mc.currentScreen = null;
        // Saves under the fixed name "autocfg" on every close.
        Client.instance.configManager.save("autocfg");
        SettingTextField.editing = false;
        this.panels.forEach(panel ->
        {
            panel.onGuiClosed();
            // Clears focus, timer, click count and the selected and pending configs, so reopening
            // starts with no half-finished selection.
            if (panel instanceof ConfigPanel) {
                ((ConfigPanel) panel).nameField.setFocused(false);
                ((ConfigPanel) panel).delayTimer.reset();
                ((ConfigPanel) panel).clickCount = 0;
                ((ConfigPanel) panel).selectedConfig = null;
                ((ConfigPanel) panel).pendingConfig = null;
            }
        });
        super.onGuiClosed();
    }

    @Override
    public void initGui() {
        super.initGui();
        // Reloads the config list on each open so that configs added since the last open appear.
        Client.instance.configManager.refreshConfigs();
    }

    @Override
    public boolean doesGuiPauseGame() {
        // The game keeps running while this screen is open.
        return false;
    }

    public List<Panel> getPanels() {
        return this.panels;
    }

    public boolean getActive() {
        return this.active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }
}
