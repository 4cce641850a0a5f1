package app.render;

public class PacketDispatcher {
   public static <T extends PacketListener> void executeOrSchedule(final Packet<T> packet, final T listener, PacketScheduler scheduler) throws PacketCancelledException {
      if (!scheduler.isCallingFromMinecraftThread()) {
         scheduler.submitTask(new Runnable() {
            public void run() {
               PacketEvent event = new PacketEvent(PacketEvent.PacketDirection.RECEIVE, packet);
               EventDispatcher.post(event);

               if (event.isCancelled()) return;

               packet.handle(listener);
            }
         });
         throw PacketCancelledException.INSTANCE;
      }
   }
}
