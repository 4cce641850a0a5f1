// Stand-in for the game's WorldProviderEnd, the End dimension (host class missing from the first commit).
package app.render;

public class WorldProviderEnd extends WorldProvider {
    private final DragonFight dragonFight = new DragonFight();

    @Override
    public DimensionType getDimensionType() {
        return DimensionType.THE_END;
    }

    @Override
    public boolean hasSkyLight() {
        return false;
    }

    @Override
    public boolean isSurfaceWorld() {
        return false;
    }

    public DragonFight getDragonFight() {
        return this.dragonFight;
    }
}
