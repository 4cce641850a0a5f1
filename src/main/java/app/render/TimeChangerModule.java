package app.render;

@Module.ModuleInfo(
        name = "TimeChanger",
        displayName = "Time Changer",
        description = "Меняет время суток",
        categoryType = ModuleCategory.RENDER
)
public class TimeChangerModule extends Module {
    private final SliderProperty time = new SliderProperty("Время", 6000.0F, 0.0F, 24000.0F, 500.0F);

    public TimeChangerModule() {
        this.addProperties(this.time);
    }

    @Override
    public void onEvent(Event event) {
        // The server's time updates are dropped, and the chosen time is set every tick.
        if (event instanceof PacketEvent packetEvent && packetEvent.getDirection() == PacketEvent.PacketDirection.RECEIVE && packetEvent.getPacket() instanceof WorldTime) {
            event.cancel();
        } else if (event instanceof WorldJoinEvent) {
            mc.world.setWorldTime((long)this.time.getValue());
        }
    }
}
