// Stand-in for the server at the other end of the player's connection: an in-memory channel on this machine, fed the start's `recv` lines.
package app.render;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;
import io.netty.channel.embedded.EmbeddedChannel;

public class InMemoryServer extends ChannelOutboundHandlerAdapter {
    private final EmbeddedChannel channel;
    private final NetworkManager networkManager;

    /** Opens the channel: the player's NetworkManager reads what this server sends and writes to it. */
    public InMemoryServer(NetworkManager networkManager) {
        this.networkManager = networkManager;
        this.channel = new EmbeddedChannel(this, new ClientEnd(networkManager));
        networkManager.setProtocol(ConnectionState.PLAY);
    }

    /** A packet from the server, read by the client's network code. */
    public void send(Packet<?> packet) {
        this.channel.writeInbound(packet);
    }

    /** True while this channel is open to that NetworkManager. */
    public boolean isOpenTo(NetworkManager networkManager) {
        return this.channel.isOpen() && this.networkManager == networkManager;
    }

    /** What the player sends: a chat line comes back as the server's chat line, the sender named by their display name (a click on it suggests a message to them); other packets go nowhere. */
    @Override
    public void write(ChannelHandlerContext context, Object message, ChannelPromise promise) {
        promise.setSuccess();
        if (message instanceof ChatMessagePacket chat && !chat.getMessage().startsWith("/")) {
            TextComponent line = new ChatMessage2("<").appendSibling(Minecraft2.getInstance().player.getDisplayName()).appendText("> " + chat.getMessage());
            context.fireChannelRead(new ChatMessage(line, ChatType.CHAT));
        }
    }

    /**
     * The player's NetworkManager is one per player here, so it is not put into each channel's
     * pipeline: this end hands it the channel's events.
     */
    private static class ClientEnd extends ChannelInboundHandlerAdapter {
        private final NetworkManager networkManager;

        ClientEnd(NetworkManager networkManager) {
            this.networkManager = networkManager;
        }

        @Override
        public void channelActive(ChannelHandlerContext context) throws Exception {
            this.networkManager.channelActive(context);
        }

        @Override
        public void channelRead(ChannelHandlerContext context, Object message) throws Exception {
            this.networkManager.channelRead(context, message);
        }

        /** A packet that could not be handled ends the connection, as in the game; the cause is printed. */
        @Override
        public void exceptionCaught(ChannelHandlerContext context, Throwable cause) throws Exception {
            cause.printStackTrace();
            this.networkManager.exceptionCaught(context, cause);
        }
    }
}
