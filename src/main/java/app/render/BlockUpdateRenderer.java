/*
 * Counts block updates per time and position, then draws each recently updated block as a white
 * outline that grows with age, labelled with its count. recordUpdate fills the time-keyed map, and
 * render walks that map newest first. render drops buckets older than 200 ticks and draws each
 * position once, using its newest bucket. Times passed to recordUpdate must use the same scale as
 * the world's total time, because age is the difference between the two.
 */
package app.render;

import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Collects updated block positions for the display on top of the blocks.
 */
public class BlockUpdateRenderer implements DebugRenderer.Renderer {
    private final Minecraft2 renderContext;
    /**
     * Reverse natural ordering makes iteration run from the largest time to the smallest, which
     * the one-draw-per-position rule in render depends on.
     */
    private final Map<Long, Map<BlockPos, Integer>> updateCounts = Maps.newTreeMap(Ordering.natural().reverse());

    BlockUpdateRenderer(Minecraft2 renderContext) {
        this.renderContext = renderContext;
    }

    /**
     * A bucket is created on first use for a time. Repeated calls with the same time and position
     * raise that count, starting at 1.
     */
    public void recordUpdate(long time, BlockPos pos) {
        Map<BlockPos, Integer> map = this.updateCounts.get(time);

        if (map == null) {
            map = Maps.newHashMap();
            this.updateCounts.put(time, map);
        }

        Integer integer = map.get(pos);

        if (integer == null) {
            integer = 0;
        }

        map.put(pos, integer + 1);
    }

    @Override
    public void render(float partialTicks, long finishTimeNano) {
        long worldTime = this.renderContext.world.getTotalWorldTime();
        AbstractPlayerEntity player = this.renderContext.player;
        double playerX = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks;
        double playerY = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks;
        double playerZ = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks;
        World world = this.renderContext.player.world;
        GlState.enableBlend();
        GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
        GlState.lineWidth(2.0F);
        GlState.pushMatrix();
        // Boxes are drawn without writing depth, and depth writing is switched back on before
        // returning.
        GlState.depthMask(false);
        int maxAge = 200;
        double growthPerTick = 0.0025D;
        Set<BlockPos> set = Sets.newHashSet();
        Map<BlockPos, Integer> map = Maps.newHashMap();
        Iterator<Map.Entry<Long, Map<BlockPos, Integer>>> iterator = this.updateCounts.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<Long, Map<BlockPos, Integer>> entry = iterator.next();
            Long updateTime = entry.getKey();
            Map<BlockPos, Integer> counts = entry.getValue();
            long age = worldTime - updateTime;

            // Buckets more than 200 ticks old are removed through the iterator, so the map shrinks
            // while it is walked. A time later than the world time gives a negative age and is
            // kept.
            if (age > 200L) {
                iterator.remove();
            } else {
                for (Map.Entry<BlockPos, Integer> countEntry : counts.entrySet()) {
                    BlockPos pos = countEntry.getKey();
                    Integer count = countEntry.getValue();

                    // newer entries come first, so each position is drawn only for its latest update
                    if (set.add(pos)) {
                        // Unit cube grown by 0.002, then expanded by 0.0025 per tick of age (0.25
                        // at age 100), moved to the block and made relative to the camera.
                        AxisAlignedBB box = new AxisAlignedBB(BlockPos.ORIGIN).grow(0.002D).expand(0.0025D * (double) age).offset(pos.getX(), pos.getY(), pos.getZ()).offset(-playerX, -playerY, -playerZ);
                        RenderGlobal.drawBox(box, 1.0F, 1.0F, 1.0F, 1.0F);
                        // The label shows the count from this newest bucket only, not a sum over
                        // older buckets for the same position.
                        map.put(pos, count);
                    }
                }
            }
        }

        for (Map.Entry<BlockPos, Integer> labelEntry : map.entrySet()) {
            BlockPos labelPos = labelEntry.getKey();
            Integer labelCount = labelEntry.getValue();
            DebugRenderer.renderLabel(String.valueOf((Object) labelCount), labelPos.getX(), labelPos.getY(), labelPos.getZ(), partialTicks, -1);
        }

        GlState.depthMask(true);
        GlState.popMatrix();
        GlState.disableBlend();
    }
}
