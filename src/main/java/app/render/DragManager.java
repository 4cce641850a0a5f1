package app.render;

import java.util.Arrays;
import java.util.List;

/**
 * The HUD's draggable elements.
 */
public class DragManager {
    private final List<DragElement> elements = Arrays.asList(
            new LogoComponent(), new ArrayListComponent(), new TargetHudComponent(), new KeyBindsComponent(),
            new KillFeedComponent(), new StaffComponent(), new SchedulesComponent());

    public List<DragElement> getElements() {
        return this.elements;
    }
}
