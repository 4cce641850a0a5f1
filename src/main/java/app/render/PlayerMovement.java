/*
 * Models a player movement packet in four forms: the base carries only the on-ground flag,
 * Position adds x, y and z, Rotation adds yaw and pitch, and MoveType adds both. Each subclass
 * reads or writes its own fields first and then calls the base, so the flag byte is always last on
 * the wire. The hasPos and hasRot flags, set by the constructors, decide whether the getters
 * return this packet's values or the caller's defaults. All four forms reach the handler through
 * acceptMovement.
 */
package app.render;

import java.io.IOException;

public class PlayerMovement implements Packet {
    protected double x;
    protected double y;
    protected double z;
    public float yaw;
    public float pitch;
    protected boolean onGround;
    /**
     * True only in Position and MoveType; the base and Rotation never set it, so their x, y and z
     * getters return the default argument.
     */
    protected boolean hasPos;
    /**
     * True only in Rotation and MoveType.
     */
    protected boolean hasRot;

    public PlayerMovement() {
    }

    public PlayerMovement(boolean onGround) {
        this.onGround = onGround;
    }

    public void accept(ServerPacketHandler handler) {
        // All four forms arrive at this same acceptMovement method.
        handler.acceptMovement(this);
    }

    @Override
    public void read(PacketBuffer pb) throws IOException {
        // Any nonzero byte counts as on ground; write only ever emits 0 or 1.
        this.onGround = pb.readUnsignedByte() != 0;
    }

    @Override
    public void write(PacketBuffer pb) throws IOException {
        pb.writeByte(this.onGround ? 1 : 0);
    }

    /**
     * Example: for a Rotation, getX(12.5) returns 12.5 because hasPos is false, while a Position
     * returns its own x.
     */
    public double getX(double defaultX) {
        return this.hasPos ? this.x : defaultX;
    }

    public double getY(double defaultY) {
        return this.hasPos ? this.y : defaultY;
    }

    public double getZ(double defaultZ) {
        return this.hasPos ? this.z : defaultZ;
    }

    public float getYaw(float defaultYaw) {
        return this.hasRot ? this.yaw : defaultYaw;
    }

    public float getPitch(float defaultPitch) {
        return this.hasRot ? this.pitch : defaultPitch;
    }

    public boolean isOnGround() {
        return this.onGround;
    }

    @Override
    public void handle(PacketListener handler) {
        this.accept((ServerPacketHandler) handler);
    }

    public static class Position extends PlayerMovement {
        /**
         * Sets hasPos even in the no-arg form, so a packet made for reading already reports a
         * position.
         */
        public Position() {
            this.hasPos = true;
        }

        public Position(double x, double y, double z, boolean onGround) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.onGround = onGround;
            this.hasPos = true;
        }

        @Override
        public void read(PacketBuffer pb) throws IOException {
            this.x = pb.readDouble();
            this.y = pb.readDouble();
            this.z = pb.readDouble();
            // Reads the flag byte after the three coordinate doubles, matching the order in write.
            super.read(pb);
        }

        @Override
        public void write(PacketBuffer pb) throws IOException {
            pb.writeDouble(this.x);
            pb.writeDouble(this.y);
            pb.writeDouble(this.z);
            super.write(pb);
        }

        @Override
        public void handle(PacketListener handler) {
            super.accept((ServerPacketHandler) handler);
        }
    }

    public static class MoveType extends PlayerMovement {
        public MoveType() {
            this.hasPos = true;
            this.hasRot = true;
        }

        public MoveType(double x, double y, double z, float yaw, float pitch, boolean onGround) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.yaw = yaw;
            this.pitch = pitch;
            this.onGround = onGround;
            this.hasRot = true;
            this.hasPos = true;
        }

        /**
         * Wire order is x, y, z, yaw, pitch, then the flag byte.
         */
        @Override
        public void read(PacketBuffer pb) throws IOException {
            this.x = pb.readDouble();
            this.y = pb.readDouble();
            this.z = pb.readDouble();
            this.yaw = pb.readFloat();
            this.pitch = pb.readFloat();
            super.read(pb);
        }

        @Override
        public void write(PacketBuffer pb) throws IOException {
            pb.writeDouble(this.x);
            pb.writeDouble(this.y);
            pb.writeDouble(this.z);
            pb.writeFloat(this.yaw);
            pb.writeFloat(this.pitch);
            super.write(pb);
        }

        @Override
        public void handle(PacketListener handler) {
            super.accept((ServerPacketHandler) handler);
        }
    }

    public static class Rotation extends PlayerMovement {
        public Rotation() {
            this.hasRot = true;
        }

        /**
         * Leaves x, y and z at 0.0, but hasPos stays false, so the getters ignore them.
         */
        public Rotation(float yaw, float pitch, boolean onGround) {
            this.yaw = yaw;
            this.pitch = pitch;
            this.onGround = onGround;
            this.hasRot = true;
        }

        @Override
        public void read(PacketBuffer pb) throws IOException {
            this.yaw = pb.readFloat();
            this.pitch = pb.readFloat();
            super.read(pb);
        }

        @Override
        public void write(PacketBuffer pb) throws IOException {
            pb.writeFloat(this.yaw);
            pb.writeFloat(this.pitch);
            super.write(pb);
        }

        @Override
        public void handle(PacketListener handler) {
            super.accept((ServerPacketHandler) handler);
        }
    }
}
