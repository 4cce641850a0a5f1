// Stand-in for the game's GhostRecipePacket (host class missing from the first commit).
package app.render;

public class GhostRecipePacket implements Packet {
    private final int windowId;
    private final Recipe recipe;

    public GhostRecipePacket(int windowId, Recipe recipe) {
        this.windowId = windowId;
        this.recipe = recipe;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
