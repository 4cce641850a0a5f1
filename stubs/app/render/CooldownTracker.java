// Stand-in for the game's CooldownTracker, item cooldowns counted in ticks (host class missing from the first commit).
package app.render;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CooldownTracker {
    private final Map<Item, Integer> expireTicks = new HashMap<>();
    private int ticks;

    public boolean hasCooldown(Item item) {
        Integer expires = this.expireTicks.get(item);
        return expires != null && expires > this.ticks;
    }

    public void setCooldown(Item item, int ticks) {
        this.expireTicks.put(item, this.ticks + ticks);
    }

    public void tick() {
        ++this.ticks;
        for (Iterator<Integer> it = this.expireTicks.values().iterator(); it.hasNext(); ) {
            if (it.next() <= this.ticks) {
                it.remove();
            }
        }
    }
}
