// Stand-in for the game's BreedingAnimal (host class missing from the first commit).
package app.render;

public abstract class BreedingAnimal extends AgeableMob {
    private int inLove;
    private ServerPlayerEntity loveCause;
    public boolean attackReady;

    public BreedingAnimal(World world) {
        super(world);
    }

    public boolean isBreedingItem(ItemStack stack) {
        return false;
    }

    public boolean canAttackOwnerTarget() {
        return false;
    }

    public boolean isInLove() {
        return this.inLove > 0;
    }

    public void resetInLove() {
        this.inLove = 0;
    }

    public ServerPlayerEntity getLoveCause() {
        return this.loveCause;
    }

    public boolean canMateWith(BreedingAnimal other) {
        return other != this && other.getClass() == this.getClass() && this.isInLove() && other.isInLove();
    }
}
