// Stand-in for the game's PlayerActionPacket (host class missing from the first commit).
package app.render;

public class PlayerActionPacket implements Packet {
    private final int entityId;
    private final EntityAction action;
    private final int auxData;

    public PlayerActionPacket(Entity entity, EntityAction action) {
        this(entity, action, 0);
    }

    public PlayerActionPacket(Entity entity, EntityAction action, int auxData) {
        this.entityId = entity.getEntityId();
        this.action = action;
        this.auxData = auxData;
    }

    public EntityAction getAction() {
        return this.action;
    }

    public enum EntityAction {
        START_SNEAKING,
        STOP_SNEAKING,
        STOP_SLEEPING,
        START_SPRINTING,
        STOP_SPRINTING,
        START_RIDING_JUMP,
        STOP_RIDING_JUMP,
        OPEN_INVENTORY,
        START_FALL_FLYING
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
