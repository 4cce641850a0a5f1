// Stand-in for the game's Explosion, an explosion in a world (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;

public class Explosion {
    private final World world;
    @Nullable
    private final Entity exploder;
    private final double x;
    private final double y;
    private final double z;
    private final float size;
    private final boolean causesFire;
    private final boolean damagesTerrain;
    private final List<BlockPos> affectedBlockPositions = new ArrayList<>();
    private final Map<AbstractPlayerEntity, Vec3d> playerKnockbackMap = new HashMap<>();

    public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean damagesTerrain) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.causesFire = causesFire;
        this.damagesTerrain = damagesTerrain;
    }

    public void explode() {
    }

    public void applyEffects(boolean spawnParticles) {
    }

    public List<BlockPos> getAffectedBlocks() {
        return this.affectedBlockPositions;
    }

    public void clearAffectedBlocks() {
        this.affectedBlockPositions.clear();
    }

    public Map<AbstractPlayerEntity, Vec3d> getPlayerKnockbackMap() {
        return this.playerKnockbackMap;
    }
}
