// Stand-in for the game's Village, a village with its doors and villagers (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;

public class Village {
    private final List<VillageDoorInfo> doors = new ArrayList<>();
    private BlockPos center = BlockPos.ORIGIN;
    private int radius;
    private int numVillagers;

    public BlockPos getCenter() {
        return this.center;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getNumVillagers() {
        return this.numVillagers;
    }

    public int getPopulationCapacity() {
        return (int) (this.doors.size() * 0.35D);
    }

    public boolean isValid() {
        return !this.doors.isEmpty();
    }

    public List<VillageDoorInfo> getDoorInfoList() {
        return this.doors;
    }

    @Nullable
    public VillageDoorInfo getDoorInfo(BlockPos pos) {
        VillageDoorInfo nearest = null;
        int best = Integer.MAX_VALUE;
        for (VillageDoorInfo door : this.doors) {
            int d = door.getDistanceSquaredToDoor(pos);
            if (d < best) {
                nearest = door;
                best = d;
            }
        }
        return nearest;
    }

    public void modifyPlayerReputation(String playerName, int amount) {
    }
}
