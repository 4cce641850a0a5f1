package app.render;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClickGuiTest {
    @Test
    void leftClickOnAModuleButtonSwitchesTheModule() {
        new Client();
        ClickGuiScreen screen = Client.instance.clickGuiScreen;
        Module module = Client.instance.moduleManager.velocityModule;
        Panel button = screen.getPanels().stream()
                .flatMap(panel -> panel.getChildren().stream())
                .filter(child -> child.getName().equals(module.getName()))
                .findFirst().orElseThrow();

        // The screen reads the pointer from BackgroundRenderer.
        BackgroundRenderer.backgroundOffsetX = (int) button.getX() + 10;
        BackgroundRenderer.backgroundOffsetY = (int) button.getY() + 5;
        screen.mouseClicked(0, 0, 0);
        assertTrue(module.isEnabled());

        screen.mouseClicked(0, 0, 0);
        assertFalse(module.isEnabled());
    }
}
