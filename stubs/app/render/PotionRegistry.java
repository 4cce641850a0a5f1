// Stand-in for the game's potion effect type (host class missing from the first commit).
package app.render;

import java.util.HashMap;
import java.util.Map;

public class PotionRegistry {
    private static final Map<Integer, PotionRegistry> BY_ID = new HashMap<>();
    private static final Map<String, PotionRegistry> BY_NAME = new HashMap<>();
    private final int id;
    private final String name;
    private final boolean instant;

    public PotionRegistry(int id, String name, boolean instant) {
        this.id = id;
        this.name = name;
        this.instant = instant;
        if (id > 0) {
            BY_ID.put(id, this);
            BY_NAME.put(plainName(name), this);
        }
    }

    /** The effect by name, in any case, with or without underscores and "effect." (fire_resistance). */
    public static PotionRegistry getPotionFromName(String name) {
        // The constants register themselves when their class is loaded.
        return PotionEffect2.SPEED != null ? BY_NAME.get(plainName(name)) : null;
    }

    private static String plainName(String name) {
        return name.toLowerCase().replace("effect.", "").replace("_", "");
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

    /** Effects that last have an icon in the inventory's sheet (a blank placeholder here, there being no art). */
    public boolean hasIcon() {
        return !this.instant;
    }

    public int getIconIndex() {
        return 0;
    }

    public String formatDuration(PotionEffect effect) {
        int seconds = effect.getDuration() / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * What a lasting effect does on its tick: regeneration heals a point every 50 ticks, poison
     * hurts one every 25 down to one health, each twice as often a level up.
     */
    public void performEffect(LivingEntity entity, int amplifier, int duration) {
        if (this == PotionEffect2.REGENERATION && duration % Math.max(1, 50 >> amplifier) == 0) {
            entity.heal(1.0F);
        } else if (this == PotionEffect2.POISON && duration % Math.max(1, 25 >> amplifier) == 0 && entity.getHealth() > 1.0F) {
            LivingEntity.serverHit(entity, DamageSource.MAGIC, 1.0F);
        }
    }

    /** An instant effect acting on the target at the given strength: healing heals, harming hurts. */
    public void affectEntity(Entity source, Entity indirectSource, LivingEntity target, int amplifier, double health) {
        if (this == PotionEffect2.INSTANT_HEALTH) {
            target.heal((float) ((4 << amplifier) * health));
        } else if (this == PotionEffect2.HARM) {
            LivingEntity.serverHit(target, DamageSource.MAGIC, (float) ((6 << amplifier) * health));
        }
    }
}
