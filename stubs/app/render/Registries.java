// Stand-in for the game's static registries (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Registries {
    public static final DispenseBehaviors dispenseBehaviors = new DispenseBehaviors();
    private static final List<BlockState> STATE_IDS = new ArrayList<>();

    public static int getId(BlockState state) {
        int id = STATE_IDS.indexOf(state);
        if (id < 0) {
            STATE_IDS.add(state);
            id = STATE_IDS.size() - 1;
        }
        return id;
    }

    public static BlockState getById(int id) {
        return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : null;
    }

    public static class DispenseBehaviors {
        private final Map<Item, DispenserBehavior> behaviors = new HashMap<>();

        public void register(Item item, DispenserBehavior behavior) {
            this.behaviors.put(item, behavior);
        }

        public DispenserBehavior getObject(Item item) {
            return this.behaviors.get(item);
        }
    }
}
