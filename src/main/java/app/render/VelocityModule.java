package app.render;

@Module.ModuleInfo(
        name = "Velocity",
        displayName = "Velocity",
        description = "Убирает отбрасывание",
        categoryType = ModuleCategory.COMBAT
)
public class VelocityModule extends Module {

    @Override
    public void onEvent(Event event) {
        // Knockback arrives as a velocity packet for the player or as an explosion; both are dropped.
        if (event instanceof PacketEvent packetEvent && packetEvent.getDirection() == PacketEvent.PacketDirection.RECEIVE) {
            Packet<?> packet = packetEvent.getPacket();
            if (packet instanceof ExplosionPacket || packet instanceof EntityVelocityPacket velocity && mc.player != null && velocity.getEntityId() == mc.player.getEntityId()) {
                event.cancel();
            }
        }
    }
}
