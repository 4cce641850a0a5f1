// Stand-in for the game's packet that gives an entity a potion effect, sent by the server (host class missing from the first commit).
package app.render;

public class EntityEffectPacket implements Packet {
    private final int entityId;
    private final PotionEffect effect;

    public EntityEffectPacket(int entityId, PotionEffect effect) {
        this.entityId = entityId;
        this.effect = effect;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public PotionEffect getEffect() {
        return this.effect;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
        ((PacketVisitor) listener).handleEntityEffect(this);
    }
}
