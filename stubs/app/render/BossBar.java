// Stand-in for the game's BossBar (host class missing from the first commit).
package app.render;

import java.util.UUID;

public class BossBar {
    private final UUID uuid;
    protected TextComponent name;
    protected float progress;
    protected BossBarColor color;
    protected BossBarOverlay overlay;
    protected boolean darkenSky;
    protected boolean playMusic;
    protected boolean createFog;

    public BossBar(UUID uuid, TextComponent name, BossBarColor color, BossBarOverlay overlay) {
        this.uuid = uuid;
        this.name = name;
        this.color = color;
        this.overlay = overlay;
        this.progress = 1.0F;
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public TextComponent getName() {
        return this.name;
    }

    public void setName(TextComponent name) {
        this.name = name;
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public BossBarColor getColor() {
        return this.color;
    }

    public void setColor(BossBarColor color) {
        this.color = color;
    }

    public BossBarOverlay getOverlay() {
        return this.overlay;
    }

    public void setOverlay(BossBarOverlay overlay) {
        this.overlay = overlay;
    }

    public boolean isDarkenSky() {
        return this.darkenSky;
    }

    public BossBar setDarkenSky(boolean darkenSky) {
        this.darkenSky = darkenSky;
        return this;
    }

    public boolean isPlayMusic() {
        return this.playMusic;
    }

    public BossBar setPlayEndBossMusic(boolean playMusic) {
        this.playMusic = playMusic;
        return this;
    }

    public boolean isCreateFog() {
        return this.createFog;
    }

    public BossBar setCreateFog(boolean createFog) {
        this.createFog = createFog;
        return this;
    }

    public enum BossBarColor {
        PINK,
        BLUE,
        RED,
        GREEN,
        YELLOW,
        PURPLE,
        WHITE
    }

    public enum BossBarOverlay {
        PROGRESS,
        NOTCHED_6,
        NOTCHED_10,
        NOTCHED_12,
        NOTCHED_20
    }
}
