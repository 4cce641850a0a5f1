package app.render;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Past hitboxes of a player, newest first. The history is kept per player, so any provider made
 * for the same player sees it.
 */
public class PositionSnapshotProvider {
    private static final Map<AbstractPlayerEntity, LinkedList<AxisAlignedBB>> HISTORY = new WeakHashMap<>();
    private final AbstractPlayerEntity player;

    public PositionSnapshotProvider(AbstractPlayerEntity player) {
        this.player = player;
    }

    /**
     * Records the player's current hitbox, keeping at most limit.count of them.
     */
    public void convert(HeldItemCount limit) {
        synchronized (HISTORY) {
            LinkedList<AxisAlignedBB> boxes = HISTORY.computeIfAbsent(this.player, p -> new LinkedList<>());
            boxes.addFirst(this.player.getBoundingBox());
            while (boxes.size() > limit.count) {
                boxes.removeLast();
            }
        }
    }

    public List<AxisAlignedBB> getBoxes(HeldItemCount limit) {
        synchronized (HISTORY) {
            LinkedList<AxisAlignedBB> boxes = HISTORY.get(this.player);
            return boxes == null ? new ArrayList<>() : new ArrayList<>(boxes.subList(0, Math.min(limit.count, boxes.size())));
        }
    }
}
