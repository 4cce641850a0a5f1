package app.render;

@Module.ModuleInfo(
        name = "NoRotate",
        displayName = "No Rotate",
        description = "Не даёт серверу поворачивать камеру",
        categoryType = ModuleCategory.PLAYER
)
public class NoRotateModule extends Module {
    private float yaw;
    private float pitch;
    private boolean restore;

    @Override
    public void onEvent(Event event) {
        // The server's teleport sets the rotation; the player's own is put back on the next tick.
        if (event instanceof PacketEvent packetEvent && packetEvent.getDirection() == PacketEvent.PacketDirection.RECEIVE && packetEvent.getPacket() instanceof PlayerPositionPacket && mc.player != null) {
            this.yaw = mc.player.yaw;
            this.pitch = mc.player.pitch;
            this.restore = true;
        } else if (event instanceof WorldJoinEvent && this.restore) {
            mc.player.yaw = this.yaw;
            mc.player.pitch = this.pitch;
            this.restore = false;
        }
    }
}
