// Stand-in for the game's TileEntityMobSpawner, the mob spawner's block entity (host class missing from the first commit).
package app.render;

public class TileEntityMobSpawner extends TileEntity {
    private final MobSpawnerLogic spawnerLogic = new MobSpawnerLogic();

    public MobSpawnerLogic getSpawnerLogic() {
        return this.spawnerLogic;
    }
}
