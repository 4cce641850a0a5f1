package app.render;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted when a chest screen draws its title. The entries are the stacks of the container's
 * slots, in slot order.
 */
public class ComponentEvent extends Event {
    private final StashScreen screen;

    public ComponentEvent(String title, StashScreen screen, String containerTitle) {
        this.screen = screen;
    }

    public List<ItemStack> getEntries() {
        List<ItemStack> entries = new ArrayList<>();
        this.screen.container.inventorySlots.forEach(slot -> entries.add(slot.getStack()));
        return entries;
    }
}
