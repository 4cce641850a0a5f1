package app.render;

public class ClientBossBar extends BossBar {

    protected float targetProgress;
    protected long lastUpdateTime;

    public ClientBossBar(BossBarPacket packetIn) {
        super(packetIn.getUuid(), packetIn.getName(), packetIn.getColor(), packetIn.getOverlay());
        this.targetProgress = packetIn.getPercent();
        this.progress = packetIn.getPercent();
        this.lastUpdateTime = Minecraft2.getSystemTime();
        this.setDarkenSky(packetIn.isDarkenSky());
        this.setPlayEndBossMusic(packetIn.isPlayMusic());
        this.setCreateFog(packetIn.isCreateFog());
    }

    @Override
    public void setProgress(float percentIn) {
        // The currently shown value becomes the new start, so a target arriving mid-animation
        // continues without a jump.
        this.progress = this.getProgress();
        this.targetProgress = percentIn;
        this.lastUpdateTime = Minecraft2.getSystemTime();
    }

    @Override
    public float getProgress() {
        // Blends linearly from progress to targetProgress over 100 units of getSystemTime(), then
        // holds. For example, halfway from 0.2 to 0.6 shows 0.4.
        float f = MathHelper.clamp((Minecraft2.getSystemTime() - this.lastUpdateTime) / 100.0F, 0.0F, 1.0F);
        return this.progress + (this.targetProgress - this.progress) * f;
    }

    public void updateFromPacket(BossBarPacket packetIn) {
        switch (packetIn.getAction()) {
            case UPDATE_NAME:
                this.setName(packetIn.getName());
                break;
            case UPDATE_PCT:
                this.setProgress(packetIn.getPercent());
                break;
            case UPDATE_STYLE:
                this.setColor(packetIn.getColor());
                this.setOverlay(packetIn.getOverlay());
                break;
            // Any action not listed leaves the bar unchanged.
            case UPDATE_PROPERTIES:
                this.setDarkenSky(packetIn.isDarkenSky());
                this.setPlayEndBossMusic(packetIn.isPlayMusic());
        }

    }
}
