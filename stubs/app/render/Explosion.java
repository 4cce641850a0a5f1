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

    /** Living entities within twice its size take damage, the more the closer (blocks are not broken here). */
    public void explode() {
        double reach = this.size * 2.0D;
        for (LivingEntity entity : this.world.getEntitiesWithinAABB(LivingEntity.class, new AxisAlignedBB(this.x - reach, this.y - reach, this.z - reach, this.x + reach, this.y + reach, this.z + reach))) {
            double impact = 1.0D - Math.sqrt(entity.distanceSqTo(this.x, this.y, this.z)) / reach;
            if (impact > 0.0D) {
                LivingEntity.serverHit(entity, DamageSource.causeExplosionDamage(this), (float) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
            }
        }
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
