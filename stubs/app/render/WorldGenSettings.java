// Stand-in for the game's WorldGenSettings, the settings a new world is generated with (host class missing from the first commit).
package app.render;

public class WorldGenSettings {
    private final boolean placeSpawnNearby;

    public WorldGenSettings(boolean placeSpawnNearby) {
        this.placeSpawnNearby = placeSpawnNearby;
    }

    public boolean shouldPlaceSpawnNearby() {
        return this.placeSpawnNearby;
    }
}
