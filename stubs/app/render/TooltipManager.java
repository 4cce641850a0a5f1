// Stand-in for the game's option tooltip helper of the video settings screens (host class missing from the first commit).
package app.render;

import java.util.List;

public class TooltipManager {
    public TooltipManager(BaseScreen screen) {
    }

    public void drawTooltips(int mouseX, int mouseY, List<Button2> buttons) {
    }
}
