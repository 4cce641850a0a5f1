// Stand-in for the game's AgeableMob (host class missing from the first commit).
package app.render;

public abstract class AgeableMob extends Creature {
    protected int growingAge;

    public AgeableMob(World world) {
        super(world);
    }

    public AgeableMob createChild(AgeableMob ageable) {
        return null;
    }

    public AgeableMob createOffspring(AgeableMob ageable) {
        return this.createChild(ageable);
    }

    public int getAge() {
        return this.growingAge;
    }

    public void setGrowingAge(int age) {
        this.growingAge = age;
    }

    @Override
    public boolean isBaby() {
        return this.getAge() < 0;
    }
}
