// Stand-in for the game's Creeper (host class missing from the first commit).
package app.render;

public abstract class Creeper extends HostileMob {
    private boolean powered;
    private int droppedSkulls;

    public Creeper(World world) {
        super(world);
    }

    public boolean isPowered() {
        return this.powered;
    }

    public boolean ableToCauseSkullDrop() {
        return this.droppedSkulls < 1;
    }

    public void incrementDroppedSkulls() {
        ++this.droppedSkulls;
    }
}
