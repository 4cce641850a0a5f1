// Stand-in for the game's potion effect type (host class missing from the first commit).
package app.render;

import java.util.HashMap;
import java.util.Map;

public class PotionRegistry {
    private static final Map<Integer, PotionRegistry> BY_ID = new HashMap<>();
    private final int id;
    private final String name;
    private final boolean instant;

    public PotionRegistry(int id, String name, boolean instant) {
        this.id = id;
        this.name = name;
        this.instant = instant;
        if (id > 0) {
            BY_ID.put(id, this);
        }
    }

    public static PotionRegistry getPotionById(int id) {
        return BY_ID.get(id);
    }

    public static int getId(PotionRegistry potion) {
        return potion == null ? 0 : potion.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isInstant() {
        return this.instant;
    }

    public boolean hasIcon() {
        return false;
    }

    public int getIconIndex() {
        return 0;
    }

    public String formatDuration(PotionEffect effect) {
        int seconds = effect.getDuration() / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    public void affectEntity(Entity source, Entity indirectSource, LivingEntity target, int amplifier, double health) {
    }
}
