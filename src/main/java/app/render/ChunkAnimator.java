/*
 * Makes chunks rise into place over 600 ms. A GuiEvent registers its chunk in a weak map with a -1
 * start time. The first GuiCloseEvent for that chunk records the current time. After that, each
 * GuiCloseEvent translates the chunk down by an eased fraction of its origin Y.
 */
package app.render;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Module.ModuleInfo(name = "ChunkAnimator", displayName = "Chunk Animator", description = "Анимирует появление чанков", categoryType = ModuleCategory.RENDER)
public class ChunkAnimator extends Module {
    /**
     * Weak keys let entries go once a chunk is no longer referenced elsewhere.
     */
    private final WeakHashMap<RenderChunk, AtomicLong> spawnTimes = new WeakHashMap<>();

    /**
     * Computes 1 + (t − 1)³. t = 0 gives 0, t = 0.5 gives 0.875 and t = 1 gives 1.
     */
    private double easeOutCubic(double input) {
        return 1.0 + (input -= 1.0) * input * input;
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof GuiEvent && (mc.player != null) && (mc.world != null)) {
            RenderChunk gui = ((GuiEvent) event).getGui();
            if (!spawnTimes.containsKey(gui)) {
                // -1 marks a chunk whose animation has not started yet.
                spawnTimes.put(gui, new AtomicLong(-1));
            }
        }
        if (event instanceof GuiCloseEvent) {
            RenderChunk chunk = ((GuiCloseEvent) event).getGui();
            if (spawnTimes.containsKey(chunk)) {
                AtomicLong startTime = spawnTimes.get(chunk);
                long start = startTime.get();
                if (start == -1) {
                    start = System.currentTimeMillis();
                    startTime.set(start);
                }
                long elapsed = System.currentTimeMillis() - start;
                // The chunk rises from below into place during the first 600 ms
                if (elapsed <= 600F) {
                    double y = chunk.getOrigin().getY();
                    // The offset is y·(ease − 1). For a chunk at y = 64, it is −64 at the start
                    // and −8 at 300 ms.
                    GlState.translate(0, -y + (y * easeOutCubic(elapsed / 600f)), 0);
                }
            }
        }
    }
}
