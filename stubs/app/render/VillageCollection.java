// Stand-in for the game's VillageCollection, the villages of a world (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;

public class VillageCollection {
    private World world;
    private final List<Village> villages = new ArrayList<>();

    public VillageCollection(World world) {
        this.world = world;
    }

    public static String getFileName(WorldProvider provider) {
        return "villages" + provider.getDimensionType().getSuffix();
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public void tick() {
    }

    @Nullable
    public Village getNearestVillage(BlockPos pos, int radius) {
        Village nearest = null;
        double best = Double.MAX_VALUE;
        for (Village village : this.villages) {
            double d = village.getCenter().distanceSq(pos);
            double range = radius + village.getRadius();
            if (d < best && d <= range * range) {
                nearest = village;
                best = d;
            }
        }
        return nearest;
    }
}
