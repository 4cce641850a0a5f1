package app.render;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Module.ModuleInfo(
        name = "BackTrack",
        displayName = "Back Track",
        description = "Бьёт по прошлым позициям цели",
        categoryType = ModuleCategory.COMBAT
)
public class BackTrackModule extends Module {
    public final SliderProperty time = new SliderProperty("Время", 200.0F, 50.0F, 1000.0F, 50.0F);

    private final Map<Entity, Deque<PastBox>> history = new HashMap<>();

    public BackTrackModule() {
        this.addProperties(this.time);
    }

    /** Each tick the other players' boxes are kept, with when they were there, for the set time. */
    @Override
    public void onEvent(Event event) {
        if (!(event instanceof WorldJoinEvent)) {
            return;
        }

        long now = System.currentTimeMillis();
        this.history.keySet().removeIf(entity -> entity.removed || !mc.world.loadedEntityList.contains(entity));
        for (Entity entity : mc.world.loadedEntityList) {
            if (entity instanceof AbstractPlayerEntity && entity != mc.player) {
                Deque<PastBox> boxes = this.history.computeIfAbsent(entity, e -> new ArrayDeque<>());
                boxes.addLast(new PastBox(now, entity.getBoundingBox()));
                while (now - boxes.peekFirst().time > this.time.getValue()) {
                    boxes.removeFirst();
                }
            }
        }
    }

    /** The boxes the entity had within the set time, while the module is on. */
    public List<AxisAlignedBB> getPastBoxes(Entity entity) {
        List<AxisAlignedBB> boxes = new ArrayList<>();
        if (this.isEnabled() && this.history.containsKey(entity)) {
            long now = System.currentTimeMillis();
            for (PastBox entry : this.history.get(entity)) {
                if (now - entry.time <= this.time.getValue()) {
                    boxes.add(entry.box);
                }
            }
        }
        return boxes;
    }

    @Override
    public void onDisable(Module module) {
        if (module == this) {
            this.history.clear();
        }
        super.onDisable(module);
    }

    /** A box the entity had, and when. */
    private static class PastBox {
        final long time;
        final AxisAlignedBB box;

        PastBox(long time, AxisAlignedBB box) {
            this.time = time;
            this.box = box;
        }
    }
}
