// Stand-in for the game's AbstractHorse (host class missing from the first commit).
package app.render;

public abstract class AbstractHorse extends BreedingAnimal implements JumpableMount {
    private boolean tame;
    private int temper;
    private int jumpPower;
    public int tailCounter;

    public AbstractHorse(World world) {
        super(world);
    }

    public boolean isTame() {
        return this.tame;
    }

    public void setTame(boolean tame) {
        this.tame = tame;
    }

    public boolean tameWith(AbstractPlayerEntity player) {
        this.setTame(true);
        return true;
    }

    public int getTemper() {
        return this.temper;
    }

    public int getMaxTemper() {
        return 100;
    }

    public int increaseTemper(int amount) {
        this.temper = Math.max(0, Math.min(this.temper + amount, this.getMaxTemper()));
        return this.temper;
    }

    public boolean isSaddled() {
        return false;
    }

    public boolean canOfferFlower() {
        return false;
    }

    public void rearAndPlaySound() {
    }

    public void unmountPassengers() {
        this.removePassengers();
    }

    public float getSprintSpeedFactor() {
        return 1.0F;
    }

    public float getEatAnimation(float partialTicks) {
        return 0.0F;
    }

    public float getRearAnimation(float partialTicks) {
        return 0.0F;
    }

    public float getMouthAnimation(float partialTicks) {
        return 0.0F;
    }

    public boolean canJump() {
        return this.isSaddled();
    }

    public void setJumpPower(int jumpPower) {
        this.jumpPower = jumpPower;
    }
}
