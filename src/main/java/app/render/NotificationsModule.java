/*
 * Posts a notification when a received equipment packet shows a change in one slot on the current
 * AttackAura target. It is enabled by the shield-break toggle. A counter makes notifications go
 * out on alternating matching packets.
 */
package app.render;

@Module.ModuleInfo(
   name = "Notifications",
   description = "Notifications",
   category = "Откладка о каких либо действиях",
   categoryType = ModuleCategory.RENDER
)
public class NotificationsModule extends Module {
   public final GroupProperty notifyAbout;
   public final BooleanProperty moduleToggles;
   public final BooleanProperty shieldBreak;
   public final BooleanProperty staffLeave;
   /**
    * Counts matching packets since the last reset; only its values 0 and 1 are ever seen before it
    * resets.
    */
   private int shieldBreakCount;

   public NotificationsModule() {
      this.notifyAbout = new GroupProperty(
         "Сообщать об",
         this.moduleToggles = new BooleanProperty("Включении модулей", true),
         this.shieldBreak = new BooleanProperty("Сносе щита", true),
         this.staffLeave = new BooleanProperty("Выходе стаффа", true)
      );
      this.addProperties(new Property2[]{this.notifyAbout});
   }

   @Override
   public void onEvent(Event event) {
      if (event instanceof PacketEvent packetEvent
         && this.shieldBreak.getValue()
         && packetEvent.getDirection() == PacketEvent.PacketDirection.RECEIVE) {
         if (packetEvent.getPacket() instanceof EquipmentSlotPacket equipmentPacket
            && AttackAura.target != null
            && equipmentPacket.resolve(mc.world) == AttackAura.target
            && equipmentPacket.getSlot() == 30) {
            // First match: 1, so a notification goes out for 5; second match: 2, so the count
            // resets to 0 with no notification; the third match notifies again.
            this.shieldBreakCount++;
            if (this.shieldBreakCount < 2) {
               Client.instance
                  .notifications
                  .add("Shield Debug", equipmentPacket.resolve(mc.world).getName() + " shield destroyed", 5, NotificationType.SHIELD);
            } else {
               this.shieldBreakCount = 0;
            }
         }
      }
   }
}
