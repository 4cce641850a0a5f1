/*
 * Screen base class that adds a second click path: after the superclass handles a click, mouse
 * button index 1 looks up the button under the cursor and, if that button is enabled, plays its
 * press sound and hands it to onButtonPressed, which does nothing unless a subclass overrides it.
 */
package app.render;

import java.io.IOException;
import java.util.List;

public class ButtonScreen
        extends BaseScreen {
    protected void onButtonPressed(Button2 button)
            throws IOException {
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
            throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        if (mouseButton == 1) {
            Button2 button = ButtonScreen.getButtonAt(this.buttonList, mouseX, mouseY);
            if (button != null && button.enabled) {
                button.playPressSound(this.mc.getSoundHandler());
                this.onButtonPressed(button);
            }
        }
    }

    /**
     * Scans in list order and returns the first visible button whose box contains the point, or
     * null if none does. Left and top edges count as inside and right and bottom edges do not, so
     * x 10 with width 20 covers mX 10 through 29.
     */
    public static Button2 getButtonAt(List<Button2> buttons, int mX, int mY) {
        for (int i = 0; i < buttons.size(); ++i) {
            int buttonWidth;
            int buttonHeight;
            Button2 button = (Button2) buttons.get(i);
            // Width and height are assigned inside the condition and are only computed when the
            // earlier checks pass.
            if (!button.visible || mX < button.x || mY < button.y || mX >= button.x + (buttonWidth = ButtonSizes.getWidth(button)) || mY >= button.y + (buttonHeight = ButtonSizes.getHeight(button)))
                continue;
            return button;
        }
        return null;
    }
}
