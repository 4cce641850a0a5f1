package app.render;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Panel of one category: its header and a ModuleButton per module of the category, stacked by
 * their current heights. The last category's panel also lists the saved configs below its
 * modules: a name field where Enter saves a config, a double left click on a config loads it and
 * a second right click on the same config deletes it.
 */
public class ConfigPanel extends DraggableComponent {
    private static final float ROW_HEIGHT = 12.0F;
    public final NameField nameField = new NameField();
    public final ElapsedTimer delayTimer = new ElapsedTimer();
    public int clickCount;
    public ClientConfig selectedConfig;
    public ClientConfig pendingConfig;
    private final boolean showConfigs;
    private float configsY;

    public ConfigPanel(ModuleCategory category, float x, float y) {
        super(null, category.name(), x, y, 120.0F, 20.0F);
        this.showConfigs = category == ModuleCategory.values()[ModuleCategory.values().length - 1];
        this.setExpanded(true);
        for (Module module : Client.instance.moduleManager.getModules()) {
            if (module.getCategoryType() == category) {
                this.children.add(new ModuleButton(this, module, 0.0F, 0.0F, this.getWidth(), 20.0F));
            }
        }
        this.layoutChildren();
    }

    /**
     * Places each module button below the previous one's current height.
     */
    private void layoutChildren() {
        float childY = this.getHeight();
        for (Panel child : this.children) {
            child.setY(childY);
            childY += ((ExpandablePanel)child).getContentHeight();
        }
        this.configsY = childY;
    }

    @Override
    public void drawComponent(Viewport viewport, int mouseX, int mouseY) {
        super.drawComponent(viewport, mouseX, mouseY);
        this.updateAnimation(0.002F);
        this.layoutChildren();
        float x = (float)this.getX();
        float y = (float)this.getY();
        Drawing.drawRoundRectSolid(x, y, this.getWidth(), this.getHeight(), 3.0F, ClickGUI.color1.getValue());
        mc.titleFont.drawCenteredString(this.getName(), x + this.getWidth() / 2.0F, y + 6.0F, -1);
        if (!this.getAnimation().isVisible()) {
            return;
        }

        for (Panel child : this.children) {
            child.drawComponent(viewport, mouseX, mouseY);
        }

        for (Panel child : this.children) {
            child.drawOverlay(viewport, mouseX, mouseY);
        }

        if (this.showConfigs) {
            this.drawConfigs(x, y + this.configsY);
        }
    }

    private void drawConfigs(float x, float top) {
        this.nameField.posX = x + 2.0F;
        this.nameField.posY = top + 2.0F;
        this.nameField.width = this.getWidth() - 4.0F;
        this.nameField.height = 14.0F;
        this.nameField.drawTextBox(-1);
        float rowY = top + 20.0F;
        for (ClientConfig config : this.getConfigs()) {
            int color = config == this.pendingConfig ? -43691 : config == this.selectedConfig ? ClickGUI.color2.getValue() : -1;
            mc.fontMain.drawString(config.getName(), x + 4.0F, rowY + 2.0F, color);
            rowY += ROW_HEIGHT;
        }
    }

    private List<ClientConfig> getConfigs() {
        return Client.instance.configManager.getConfigs().stream().filter(config -> !config.getName().equals("autocfg")).collect(Collectors.toList());
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int key) {
        super.mouseClicked(mouseX, mouseY, key);
        if (!this.showConfigs || !this.isExpanded()) {
            return;
        }

        this.nameField.mouseClicked(mouseX, mouseY, key);
        if (this.nameField.isHovered(mouseX, mouseY)) {
            // This click is the field's own, as SettingTextField's are: typed input is kept.
            ClickGuiScreen.clickHandled = false;
        }
        List<ClientConfig> configs = this.getConfigs();
        int row = (int)Math.floor((mouseY - (this.getY() + this.configsY + 20.0F)) / ROW_HEIGHT);
        if (mouseX < this.getX() || mouseX > this.getX() + this.getWidth() || row < 0 || row >= configs.size()) {
            return;
        }

        ClientConfig config = configs.get(row);
        ConfigManager configManager = Client.instance.configManager;
        if (key == 0) {
            // A second click on the same config within half a second loads it.
            this.clickCount = config == this.selectedConfig && !this.delayTimer.hasElapsed(500.0) ? this.clickCount + 1 : 1;
            this.selectedConfig = config;
            this.delayTimer.reset();
            if (this.clickCount >= 2) {
                this.clickCount = 0;
                configManager.load(config.getName());
            }
        } else if (key == 1) {
            if (config == this.pendingConfig) {
                configManager.delete(config.getName());
                configManager.refreshConfigs();
                this.pendingConfig = null;
            } else {
                this.pendingConfig = config;
            }
        }
    }

    @Override
    public void keyTyped(char c, int key) {
        if (this.showConfigs && this.nameField.isFocused()) {
            ClickGuiScreen.suppressKeyTyped = true;
            // Enter saves the current modules under the typed name.
            if (key == 28 && !this.nameField.getText().isEmpty()) {
                Client.instance.configManager.save(this.nameField.getText());
                Client.instance.configManager.refreshConfigs();
                this.nameField.setText("");
            } else {
                this.nameField.keyTyped(c, key);
            }
        }

        super.keyTyped(c, key);
    }

    @Override
    public boolean hasChildren() {
        return !this.children.isEmpty();
    }

    @Override
    public float getContentHeight() {
        float height = this.configsY;
        if (this.showConfigs) {
            height += 20.0F + ROW_HEIGHT * this.getConfigs().size();
        }
        return height;
    }

    public static class NameField extends TextField {
        public NameField() {
            super(0);
        }

        public boolean isHovered(int mouseX, int mouseY) {
            return mouseX >= this.posX && mouseX <= this.posX + this.width && mouseY >= this.posY && mouseY <= this.posY + this.height;
        }
    }
}
