// Stand-in for the game's MobSpawnerLogic, the spawning state of a mob spawner (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public class MobSpawnerLogic {
    private double spin;
    private double prevSpin;
    @Nullable
    private Entity spawnedEntity;
    private ResourceLocation entityId;

    public void setEntityId(ResourceLocation id) {
        this.entityId = id;
        this.spawnedEntity = null;
    }

    @Nullable
    public Entity getSpawnedEntity() {
        return this.spawnedEntity;
    }

    public double getSpin() {
        return this.spin;
    }

    public double getPrevSpin() {
        return this.prevSpin;
    }
}
