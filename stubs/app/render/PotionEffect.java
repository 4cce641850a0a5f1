// Stand-in for the game's PotionEffect (host class missing from the first commit).
package app.render;

public class PotionEffect implements Comparable<PotionEffect> {
    private final PotionRegistry potion;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;

    public PotionEffect(PotionRegistry potion) {
        this(potion, 0, 0);
    }

    public PotionEffect(PotionRegistry potion, int duration) {
        this(potion, duration, 0);
    }

    public PotionEffect(PotionRegistry potion, int duration, int amplifier) {
        this(potion, duration, amplifier, false, true);
    }

    public PotionEffect(PotionRegistry potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public PotionEffect(PotionEffect other) {
        this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles);
    }

    public PotionRegistry getPotion() {
        return this.potion;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getAmplifier() {
        return this.amplifier;
    }

    public boolean isAmbient() {
        return this.ambient;
    }

    public boolean doesShowParticles() {
        return this.showParticles;
    }

    @Override
    public int compareTo(PotionEffect other) {
        return Integer.compare(this.duration, other.duration);
    }
}
