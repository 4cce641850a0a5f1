/*
 * Carries a dimension number, a BlockState in the field difficulty and a locked flag, sending the
 * BlockState as its VarInt id in Registries rather than as data.
 */
package app.render;

import java.io.IOException;

public class ServerDifficulty implements Packet {
    private int dimension;
    private BlockState difficulty;
    private boolean locked;
    public ServerDifficulty(){

    }
    public ServerDifficulty(int dimension, BlockState difficulty, boolean locked) {
        this.dimension = dimension;
        this.difficulty = difficulty;
        this.locked = locked;
    }


    @Override
    public void read(PacketBuffer pb) throws IOException {
        this.dimension = pb.readByte();
        // The id is resolved through Registries.getById, so both sides must hold the same registry
        // for the state to come back unchanged.
        this.difficulty = Registries.getById(pb.readVarInt());
        this.locked = pb.readBoolean();
    }

    @Override
    public void write(PacketBuffer pb) throws IOException {

        pb.writeByte(this.dimension);
        // Maps the state to its id, and read reverses this lookup.
        pb.writeVarInt(Registries.getId(this.difficulty));
        pb.writeBoolean(this.locked);
    }

    public void accept(ServerPacketHandler handler) {

        handler.accept(this);
    }

    public int getDimension() {
        return this.dimension;
    }

    public BlockState getDifficulty() {
        return this.difficulty;
    }

    public boolean isLocked() {
        return this.locked;
    }

    @Override
    public void handle(PacketListener handler) {
        this.accept((ServerPacketHandler) handler);
    }
}
