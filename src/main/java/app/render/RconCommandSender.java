/*
 * A command source that gathers every message sent to it into one StringBuffer. It reports its
 * name as Rcon, permits every command and takes its world from the server it was built with.
 */
package app.render;

public class RconCommandSender implements CommandSource {
    /**
     * Messages are appended back to back with no separator. StringBuffer methods are synchronised,
     * so appends from different threads do not interleave within one message.
     */
    private final StringBuffer buffer = new StringBuffer();
    private final MinecraftServer server;

    public RconCommandSender(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public String getName() {
        return "Rcon";
    }

    @Override
    public void sendMessage(TextComponent message) {
        this.buffer.append(message.getUnformattedText());
    }

    @Override
    public boolean canUseCommand(int level, String command) {
        // Returns true for every level and command, so no permission check stops this source.
        return true;
    }

    @Override
    public World getEntityWorld() {
        return this.server.getWorld();
    }

    @Override
    public boolean sendCommandFeedback() {
        return true;
    }

    @Override
    public MinecraftServer getServer() {
        return this.server;
    }
}
