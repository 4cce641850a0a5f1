// Stand-in for the game's packet with the player's health and food, sent by the server (host class missing from the first commit).
package app.render;

public class HealthPacket implements Packet {
    private final float health;
    private final int foodLevel;

    public HealthPacket(float health, int foodLevel) {
        this.health = health;
        this.foodLevel = foodLevel;
    }

    public float getHealth() {
        return this.health;
    }

    public int getFoodLevel() {
        return this.foodLevel;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
        ((PacketVisitor) listener).handleUpdateHealth(this);
    }
}
