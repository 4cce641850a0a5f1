/*
 * Carries one world border change and can apply it to a WorldBorder. The constructor copies every
 * value from a border, but the action picks which fields read and write move. apply uses only
 * those same fields, so a receiver calls apply on its own border after read. INITIALIZE moves
 * everything, while each other action moves one to three values. The field order inside each case
 * must match between read and write.
 */
package app.render;

import java.io.IOException;

public class WorldBorderPacket implements Packet {

    private Action action;
    private int size;
    private double centerX;
    private double centerZ;
    private double targetSize;
    private double oldSize;
    private long time;
    private int warningTime;
    private int warningBlocks;

    public WorldBorderPacket() {
    }

    /**
     * oldSize is taken from the border's current diameter, and time from its time left until the
     * target size.
     */
    public WorldBorderPacket(WorldBorder border, Action action) {
        this.action = action;
        this.centerX = border.getCenterX();
        this.centerZ = border.getCenterZ();
        this.oldSize = border.getDiameter();
        this.targetSize = border.getTargetSize();
        this.time = border.getTimeUntilTarget();
        this.size = border.getSize();
        this.warningBlocks = border.getWarningBlocks();
        this.warningTime = border.getWarningTime();
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        this.action = buffer.readEnumValue(Action.class);
        // The action alone chooses the case. A field outside that case keeps its default after
        // read and is ignored by apply.
        switch (this.action) {
            case SET_SIZE:
                this.targetSize = buffer.readDouble();
                break;
            case LERP_SIZE:
                this.oldSize = buffer.readDouble();
                this.targetSize = buffer.readDouble();
                this.time = buffer.readVarLong();
                break;
            case SET_CENTER:
                this.centerX = buffer.readDouble();
                this.centerZ = buffer.readDouble();
                break;
            case SET_WARNING_BLOCKS:
                this.warningBlocks = buffer.readVarInt();
                break;
            case SET_WARNING_TIME:
                this.warningTime = buffer.readVarInt();
                break;
            case INITIALIZE:
                this.centerX = buffer.readDouble();
                this.centerZ = buffer.readDouble();
                this.oldSize = buffer.readDouble();
                this.targetSize = buffer.readDouble();
                this.time = buffer.readVarLong();
                this.size = buffer.readVarInt();
                this.warningBlocks = buffer.readVarInt();
                this.warningTime = buffer.readVarInt();
        }
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeEnumValue(this.action);
        switch (this.action) {
            case SET_SIZE:
                buffer.writeDouble(this.targetSize);
                break;
            case LERP_SIZE:
                buffer.writeDouble(this.oldSize);
                buffer.writeDouble(this.targetSize);
                buffer.writeVarLong(this.time);
                break;
            case SET_CENTER:
                buffer.writeDouble(this.centerX);
                buffer.writeDouble(this.centerZ);
                break;
            case SET_WARNING_BLOCKS:
                buffer.writeVarInt(this.warningBlocks);
                break;
            case SET_WARNING_TIME:
                buffer.writeVarInt(this.warningTime);
                break;
            case INITIALIZE:
                buffer.writeDouble(this.centerX);
                buffer.writeDouble(this.centerZ);
                buffer.writeDouble(this.oldSize);
                buffer.writeDouble(this.targetSize);
                buffer.writeVarLong(this.time);
                buffer.writeVarInt(this.size);
                buffer.writeVarInt(this.warningBlocks);
                buffer.writeVarInt(this.warningTime);
        }
    }

    public void accept(PacketVisitor visitor) {
        visitor.handleWorldBorder(this);
    }

    public void apply(WorldBorder border) {
        // Relies on read (or the constructor) having filled the fields that this action uses.
        switch (this.action) {
            case SET_SIZE:
                // SET_SIZE changes the diameter at once, with no transition.
                border.setDiameter(this.targetSize);
                break;
            case LERP_SIZE:
                border.lerpSize(this.oldSize, this.targetSize, this.time);
                break;
            case SET_CENTER:
                border.setCenter(this.centerX, this.centerZ);
                break;
            case SET_WARNING_BLOCKS:
                border.setWarningBlocks(this.warningBlocks);
                break;
            case SET_WARNING_TIME:
                border.setWarningTime(this.warningTime);
                break;
            case INITIALIZE:
                // The centre is set first; the size and warning values follow.
                border.setCenter(this.centerX, this.centerZ);
                // A positive time starts a transition from oldSize to targetSize over that time.
                // Zero or a negative value sets targetSize at once, so time 0 with a target of 60
                // jumps straight to 60.
                if (this.time > 0L) {
                    border.lerpSize(this.oldSize, this.targetSize, this.time);
                } else {
                    border.setDiameter(this.targetSize);
                }
                // setSize is a separate call from setDiameter, and INITIALIZE makes both so that
                // the full state is copied.
                border.setSize(this.size);
                border.setWarningBlocks(this.warningBlocks);
                border.setWarningTime(this.warningTime);
        }
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }

    /**
     * Each constant needs a case in read, write and apply. A constant without one would move
     * nothing beyond the action and change nothing on the border.
     */
    public static enum Action {

        SET_SIZE, LERP_SIZE, SET_CENTER, INITIALIZE, SET_WARNING_TIME, SET_WARNING_BLOCKS
    }
}
