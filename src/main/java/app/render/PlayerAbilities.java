/*
 * Carries fly speed, walk speed and two flags, written as two floats and then one flag byte, and
 * can be built directly from an Abilities object.
 */
package app.render;

import java.io.IOException;

public class PlayerAbilities implements Packet {
    private float flySpeed;
    private float walkSpeed;
    private boolean flying;
    private boolean mayFly;

    public PlayerAbilities() {

    }
    public PlayerAbilities(float flySpeed, float walkSpeed, boolean flying, boolean mayFly) {
        this.flySpeed = flySpeed;
        this.walkSpeed = walkSpeed;
        this.flying = flying;
        this.mayFly = mayFly;
    }

    /**
     * Takes the speeds through getters and the two flags from public fields of abilities; a null
     * argument throws NullPointerException.
     */
    public PlayerAbilities(Abilities abilities) {
        this(abilities.getFlySpeed(), abilities.getWalkSpeed(), abilities.flying, abilities.allowFlying);
    }

    @Override
    public void read(PacketBuffer pb) throws IOException {
        this.flySpeed = pb.readFloat();
        this.walkSpeed = pb.readFloat();
        byte b0 = pb.readByte();
        // Bit 1 holds flying and bit 2 mayFly; the other bits are ignored, so a byte of 3 reads as
        // both true.
        this.flying = (b0 & 1) > 0;
        this.mayFly = (b0 & 2) > 0;
    }

    @Override
    public void write(PacketBuffer pb) throws IOException {
        pb.writeFloat(this.flySpeed);
        pb.writeFloat(this.walkSpeed);
        // Builds the flag byte that read expects: flying alone gives 1, and both flags set give 3.
        byte b0 = 0;

        if (this.flying) {
            b0 = (byte)(b0 | 1);
        }

        if (this.mayFly) {
            b0 = (byte)(b0 | 2);
        }

        pb.writeByte(b0);
    }

    public void accept(ServerPacketHandler handler) {
        handler.accept(this);
    }

    public float getFlySpeed() {
        return this.flySpeed;
    }
    public float getWalkSpeed() {
        return this.walkSpeed;
    }
    public boolean isFlying() {
        return this.flying;
    }
    public boolean isMayFly() {
        return this.mayFly;
    }

    @Override
    public void handle(PacketListener handler) {
        this.accept((ServerPacketHandler) handler);
    }
}
