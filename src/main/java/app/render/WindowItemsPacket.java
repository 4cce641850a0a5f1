/*
 * Sends the whole item list of a window: a window id byte, a short count, then each stack in
 * order. The constructor stores a copy of every stack. read rebuilds the list at the size given by
 * the count, filling it slot by slot.
 */
package app.render;

import java.io.IOException;
import java.util.List;

public class WindowItemsPacket implements Packet {

    private int windowId;
    private List<ItemStack> items;

    public WindowItemsPacket() {
    }

    public WindowItemsPacket(int windowId, NonNullList<ItemStack> stacks) {
        this.windowId = windowId;
        // The list is first sized to match stacks and filled with ItemStack.EMPTY, then each slot
        // is set to that stack's copy().
        this.items = NonNullList.withSize(stacks.size(), ItemStack.EMPTY);

        for (int i = 0; i < this.items.size(); ++i) {
            ItemStack stack = stacks.get(i);
            this.items.set(i, stack.copy());
        }

    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readUnsignedByte();
        // The count comes first, so the list can be sized before any stack is read.
        short count = buffer.readShort();
        this.items = NonNullList.withSize(count, ItemStack.EMPTY);

        for (int i = 0; i < count; ++i) {
            this.items.set(i, buffer.readItemStack());
        }

    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        // windowId goes out as one byte and is read back unsigned, as 0 to 255.
        buffer.writeByte(this.windowId);
        buffer.writeShort(this.items.size());

        for (ItemStack stack : this.items) {
            buffer.writeItemStack(stack);
        }

    }

    public void accept(PacketVisitor visitor) {
        visitor.handleWindowItems(this);
    }

    public int getWindowId() {
        return this.windowId;
    }

    public List<ItemStack> getItems() {
        return this.items;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
