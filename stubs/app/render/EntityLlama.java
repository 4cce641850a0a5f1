// Stand-in for the game's EntityLlama (host class missing from the first commit).
package app.render;

public abstract class EntityLlama extends AbstractChestedHorse {
    private EntityLlama caravanHead;
    private EntityLlama caravanTail;

    public EntityLlama(World world) {
        super(world);
    }

    public int getVariant() {
        return 0;
    }

    public int getStrength() {
        return 1;
    }

    public void joinCaravan(EntityLlama head) {
        this.caravanHead = head;
        head.caravanTail = this;
    }

    public void leaveCaravan() {
        if (this.caravanHead != null) {
            this.caravanHead.caravanTail = null;
        }
        this.caravanHead = null;
    }

    public boolean isFollowing() {
        return this.caravanHead != null;
    }

    public boolean hasCaravanTail() {
        return this.caravanTail != null;
    }

    public EntityLlama getCaravanHead() {
        return this.caravanHead;
    }
}
