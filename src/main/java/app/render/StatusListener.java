/*
 * Answers one status query on a connection. The first heartbeat gets the server's status response,
 * and any later heartbeat closes the connection. A ping is answered with a pong carrying the same
 * id, and then the connection is closed.
 */
package app.render;

public class StatusListener implements HeartbeatHandler {
   private static final TextComponent statusHandledMessage = new ChatMessage2("Status request has been handled.");
   private final MinecraftServer server;
   private final NetworkManager connection;
   /**
    * Set by the first heartbeat; a later heartbeat that finds it set disconnects instead of
    * answering again.
    */
   private boolean requestHandled;

   public StatusListener(MinecraftServer server, NetworkManager connection) {
      this.server = server;
      this.connection = connection;
   }

   @Override
   public void onDisconnect(TextComponent reason) {
   }

   @Override
   public void handleHeartbeat(Heartbeat request) {
      if (this.requestHandled) {
         this.connection.disconnect(statusHandledMessage);
      } else {
         this.requestHandled = true;
         this.connection.sendPacketWithEvents(new ChatComponentPacket(this.server.getStatusResponse()));
      }

   }

   @Override
   public void handlePing(PingRequest request) {
      this.connection.sendPacketWithEvents(new PongPacket(request.getPingId()));
      // The connection is closed right after the pong is queued, so a ping ends the exchange.
      this.connection.disconnect(statusHandledMessage);
   }
}
