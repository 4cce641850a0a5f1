// Stand-in for the game's Viewer, the client-side world (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.Collection;

public class Viewer extends World {
    private boolean dirty;

    protected Viewer(SaveFolder saveHandler, WorldSettings settings, WorldProvider provider, Profiler profiler) {
        super(saveHandler, settings, provider, profiler, true);
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public float getAngleRadians(float partialTicks) {
        return 0.0F;
    }

    public void unloadAll() {
    }

    public Collection<Entity> ams() {
        return new ArrayList<>(this.loadedEntityList);
    }

    public void k(Entity entity) {
        this.removeEntity(entity);
    }
}
