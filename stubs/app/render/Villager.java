// Stand-in for the game's villager entity (host class missing from the first commit).
package app.render;

public class Villager extends AgeableMob implements Merchant {
    private int profession;
    private boolean mating;
    private boolean fertile;
    private AbstractPlayerEntity customer;
    public boolean isTamed;
    public boolean isSitting;

    public Villager(World world) {
        super(world);
    }

    public int getProfession() {
        return this.profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    @Override
    public Villager createChild(AgeableMob ageable) {
        return null;
    }

    public void initTrades() {
    }

    public ILivingEntityData onInitialSpawn(DifficultyInstance difficulty, ILivingEntityData data, boolean forceNewProfession) {
        return this.finalizeSpawn(difficulty, data);
    }

    public AbstractPlayerEntity getCustomer() {
        return this.customer;
    }

    public boolean hasCustomer() {
        return this.customer != null;
    }

    public AbstractPlayerEntity getOwner() {
        return null;
    }

    public Inventory getInventory() {
        return null;
    }

    public void setMating(boolean mating) {
        this.mating = mating;
    }

    public void setFertile(boolean fertile) {
        this.fertile = fertile;
    }

    public boolean isReadyToBreed() {
        return this.fertile;
    }

    public boolean isWillingToMate(boolean updateFirst) {
        return this.fertile && !this.mating;
    }

    public boolean isHungry() {
        return false;
    }

    public boolean isWillingToThrowFood() {
        return false;
    }

    public boolean canHarvestCrops() {
        return false;
    }

    public boolean canOpenDoors() {
        return true;
    }
}
