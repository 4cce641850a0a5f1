/*
 * Keeps buttons in insertion order, draws all of them unless locked, and gives a click to the
 * topmost button under the pointer.
 */
package app.render;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ButtonList {
    private final List<Button> items = new ArrayList<>();

    public void addButtons(Button... buttons) {
        items.addAll(Arrays.asList(buttons));
    }

    public List<Button> getButtons() {
        return items;
    }

    public void renderAll(GuiContext container, int mouseX, int mouseY, boolean checkOverlap, boolean locked) {
        if (locked) return;
        this.items.forEach(button -> button.render(container, mouseX, mouseY, checkOverlap));
    }

    public boolean clickAll(GuiContext container, int mouseX, int mouseY, int mouseButton, boolean checkOverlap) {
        // topmost (last added) button gets the click first
        for (int index = items.size(); index-- > 0; ) {
            Button btn = items.get(index);
            if (btn.contains(mouseX, mouseY) && btn.click(container, mouseX, mouseY, mouseButton, checkOverlap)) {
                return true;
            }
        }
        return false;
    }
}
