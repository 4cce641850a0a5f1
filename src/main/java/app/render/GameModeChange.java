/*
 * Carries an inventory slot number and an ItemStack held in the field gameType, writing the slot
 * as a short followed by the stack.
 */
package app.render;

import java.io.IOException;

public class GameModeChange implements Packet {
    private int slot;
    private ItemStack gameType;

    public GameModeChange() {
        // Starts from ItemStack.EMPTY so a packet made for reading holds no null stack before read
        // runs.
        this.gameType = ItemStack.EMPTY;
    }

    public GameModeChange(int slot, ItemStack stack) {
        this.gameType = ItemStack.EMPTY;
        this.slot = slot;
        // Stores the result of stack.copy() rather than the caller's reference; a null stack
        // throws NullPointerException here.
        this.gameType = stack.copy();
    }

    public void accept(ServerPacketHandler handler) {
        handler.accept(this);
    }

    @Override
    public void read(PacketBuffer pb) throws IOException {
        this.slot = pb.readShort();
        this.gameType = pb.readItemStack();
    }

    @Override
    public void write(PacketBuffer pb) throws IOException {
        pb.writeShort(this.slot);
        pb.writeItemStack(this.gameType);
    }

    public int getSlot() {
        return this.slot;
    }
    public ItemStack getGameType() {
        return this.gameType;
    }

    @Override
    public void handle(PacketListener handler) {
        this.accept((ServerPacketHandler) handler);
    }
}
