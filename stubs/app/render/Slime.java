// Stand-in for the game's Slime (host class missing from the first commit).
package app.render;

public class Slime extends MobEntity implements Marker3 {
    private int size = 1;
    public float squish;
    public float prevSquish;
    public float targetSquish;

    public Slime(World world) {
        super(world);
    }

    public int getSize() {
        return this.size;
    }

    protected void setSize(int size, boolean resetHealth) {
        this.size = size;
        this.setSize(0.51000005F * size, 0.51000005F * size);
    }

    public boolean isSmall() {
        return this.size <= 1;
    }

    protected int getJumpDelay() {
        return 20;
    }

    protected int getAttackStrength() {
        return this.size;
    }

    protected Slime createInstance() {
        return new Slime(this.world);
    }

    protected EnumParticleTypes getParticleType() {
        return null;
    }
}
