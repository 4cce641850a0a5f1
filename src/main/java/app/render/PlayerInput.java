/*
 * Carries a player's movement input as four boolean flags packed into one byte, followed by
 * sideways and forward floats. It can be built from explicit values or copied from a PlayerInfo2.
 * Read and write use the same bit layout and field order, so a written packet reads back with the
 * same fields.
 */
package app.render;

import java.io.IOException;

public class PlayerInput implements Packet {
    private boolean jumping;
    private boolean sneaking;
    private boolean sprinting;
    private boolean dismounting;
    private float sideways;
    private float forward;

    public PlayerInput() {

    }

    /**
     * Leaves sprinting and dismounting false, since this form takes only the jump and sneak flags.
     */
    public PlayerInput(float sideways, float forward, boolean jumping, boolean sneaking) {
        this.sideways = sideways;
        this.forward = forward;
        this.jumping = jumping;
        this.sneaking = sneaking;
    }

    /**
     * Copies four flags from public fields of info2 and the two axes through its getters.
     */
    public PlayerInput(PlayerInfo2 info2) {

        this.setJumping(info2.jump);
        this.setSneaking(info2.sneak);
        this.setSprinting(info2.sprinting);
        this.setDismounting(info2.dismounting);
        this.setSideways(info2.getSideways());
        this.setForward(info2.getForward());

    }



    @Override
    public void read(PacketBuffer pb) throws IOException {
        // Bit layout: 1 is jumping, 2 sneaking, 4 sprinting and 8 dismounting; the upper four bits
        // are ignored.
        byte b0 = pb.readByte();
        this.setJumping((b0 & 1) > 0);
        this.setSneaking((b0 & 2) > 0);
        this.setSprinting((b0 & 4) > 0);
        this.setDismounting((b0 & 8) > 0);
        // The floats follow the flag byte, so this order must match write.
        this.setSideways(pb.readFloat());
        this.setForward(pb.readFloat());
    }

    @Override
    public void write(PacketBuffer pb) throws IOException {
        // Example: with jumping and sprinting set, the written byte is 1 | 4 = 5.
        byte b0 = 0;

        if (this.isJumping()) {
            b0 = (byte)(b0 | 1);
        }

        if (this.isSneaking()) {
            b0 = (byte)(b0 | 2);
        }

        if (this.isSprinting()) {
            b0 = (byte)(b0 | 4);
        }

        if (this.isDismounting()) {
            b0 = (byte)(b0 | 8);
        }

        pb.writeByte(b0);
        pb.writeFloat(this.sideways);
        pb.writeFloat(this.forward);
    }

    public void accept(ServerPacketHandler handler) {
        handler.accept(this);
    }

    public boolean isJumping() {
        return this.jumping;
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    public boolean isSneaking() {
        return this.sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isDismounting() {
        return this.dismounting;
    }

    public void setDismounting(boolean dismounting) {
        this.dismounting = dismounting;
    }

    public void setSideways(float sideways) {
        this.sideways = sideways;
    }

    public void setForward(float forward) {
        this.forward = forward;
    }

    @Override
    public void handle(PacketListener handler) {
        this.accept((ServerPacketHandler) handler);
    }
}
