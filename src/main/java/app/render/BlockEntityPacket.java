/*
 * Sends an entity's numeric id and a block position. The receiver turns the id back into an entity
 * by passing its own World to getBlockEntity.
 */
package app.render;

import java.io.IOException;

public class BlockEntityPacket implements Packet {

    private int id;
    private BlockPos pos;

    public BlockEntityPacket() {
    }

    /**
     * Only the entity id is stored, so the packet keeps no reference to the entity object.
     */
    public BlockEntityPacket(AbstractPlayerEntity entity, BlockPos pos) {
        this.id = entity.getEntityId();
        this.pos = pos;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        this.id = buffer.readVarInt();
        this.pos = buffer.readBlockPos();

    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.id);
        buffer.writeBlockPos(this.pos);
    }

    public void accept(PacketVisitor visitor) {
        visitor.handleBlockEntity(this);
    }

    public AbstractPlayerEntity getBlockEntity(World world) {
        // The lookup runs when this method is called, so the result depends on what the world
        // holds at that moment. The cast throws if the entity it finds is of another type.
        return (AbstractPlayerEntity) world.getEntityByID(this.id);
    }

    public BlockPos getPos() {
        return this.pos;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
