/*
 * Describes one change to a boss bar identified by a UUID. The action decides which fields go on
 * the wire. The constructor copies every field from a BossBar, but write sends only the fields its
 * action names and read fills only those, so the rest keep their defaults on the receiving side.
 * REMOVE sends just the UUID and the action. The booleans travel packed into a single byte through
 * getFlags and setFlags. This way ADD and UPDATE_PROPERTIES share one encoding.
 */
package app.render;

import java.io.IOException;
import java.util.UUID;

public class BossBarPacket implements Packet {

    private UUID uuid;
    private Action action;
    private TextComponent name;
    private float percent;
    private BossBar.BossBarColor color;
    private BossBar.BossBarOverlay overlay;
    private boolean darkenSky;
    private boolean playMusic;
    private boolean createFog;

    public BossBarPacket() {
    }

    /**
     * The boss bar's state is copied once, here, so later changes to that BossBar do not reach
     * this packet.
     */
    public BossBarPacket(Action action, BossBar bossBar) {
        this.action = action;
        this.uuid = bossBar.getUuid();
        this.name = bossBar.getName();
        this.percent = bossBar.getProgress();
        this.color = bossBar.getColor();
        this.overlay = bossBar.getOverlay();
        this.darkenSky = bossBar.isDarkenSky();
        this.playMusic = bossBar.isPlayMusic();
        this.createFog = bossBar.isCreateFog();
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        // The UUID comes before the action in both read and write, and the two must stay in the
        // same order.
        this.uuid = buffer.readUniqueId();
        this.action = buffer.readEnumValue(Action.class);
        // REMOVE has no case, so nothing more is read after the action; write likewise sends
        // nothing further for it.
        switch (this.action) {
            case ADD:
                // ADD carries the full state in a fixed order: name, percent, colour, overlay,
                // then the flag byte.
                this.name = buffer.readTextComponent();
                this.percent = buffer.readFloat();
                this.color = buffer.readEnumValue(BossBar.BossBarColor.class);
                this.overlay = buffer.readEnumValue(BossBar.BossBarOverlay.class);
                this.setFlags(buffer.readUnsignedByte());
                break;
            case UPDATE_PCT:
                this.percent = buffer.readFloat();
                break;
            case UPDATE_NAME:
                this.name = buffer.readTextComponent();
                break;
            case UPDATE_STYLE:
                this.color = buffer.readEnumValue(BossBar.BossBarColor.class);
                this.overlay = buffer.readEnumValue(BossBar.BossBarOverlay.class);
                break;
            case UPDATE_PROPERTIES:
                this.setFlags(buffer.readUnsignedByte());
        }
    }

    /**
     * Unpacks the flag byte. Bit 1 sets darkenSky and bit 2 sets playMusic, so a byte of 3 turns
     * both of those on and a byte of 0 clears them.
     */
    private void setFlags(int flags) {
        this.darkenSky = (flags & 1) > 0;
        this.playMusic = (flags & 2) > 0;
        this.createFog = (flags & 2) > 0;
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeUniqueId(this.uuid);
        buffer.writeEnumValue(this.action);
        switch (this.action) {
            case ADD:
                buffer.writeTextComponent(this.name);
                buffer.writeFloat(this.percent);
                buffer.writeEnumValue(this.color);
                buffer.writeEnumValue(this.overlay);
                buffer.writeByte(this.getFlags());
                break;
            case UPDATE_PCT:
                buffer.writeFloat(this.percent);
                break;
            case UPDATE_NAME:
                buffer.writeTextComponent(this.name);
                break;
            case UPDATE_STYLE:
                buffer.writeEnumValue(this.color);
                buffer.writeEnumValue(this.overlay);
                break;
            case UPDATE_PROPERTIES:
                buffer.writeByte(this.getFlags());
        }
    }

    /**
     * Packs the booleans into one byte for ADD and UPDATE_PROPERTIES. darkenSky alone gives 1;
     * darkenSky together with playMusic gives 3.
     */
    private int getFlags() {
        int flags = 0;
        if (this.darkenSky) {
            flags |= 1;
        }
        if (this.playMusic) {
            flags |= 2;
        }
        if (this.createFog) {
            flags |= 2;
        }
        return flags;
    }

    public void accept(PacketVisitor visitor) {
        visitor.handleBossBar(this);
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public Action getAction() {
        return this.action;
    }

    public TextComponent getName() {
        return this.name;
    }

    public float getPercent() {
        return this.percent;
    }

    public BossBar.BossBarColor getColor() {
        return this.color;
    }

    public BossBar.BossBarOverlay getOverlay() {
        return this.overlay;
    }

    public boolean isDarkenSky() {
        return this.darkenSky;
    }

    public boolean isPlayMusic() {
        return this.playMusic;
    }

    public boolean isCreateFog() {
        return this.createFog;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }

    /**
     * Each constant selects a branch in both read and write. A constant added without a case in
     * both switches would send nothing beyond the UUID and action.
     */
    public static enum Action {

        ADD, REMOVE, UPDATE_PCT, UPDATE_NAME, UPDATE_STYLE, UPDATE_PROPERTIES
    }
}
