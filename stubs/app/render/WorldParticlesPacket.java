// Stand-in for the game's packet that shows particles to a player (host class missing from the first commit).
package app.render;

public class WorldParticlesPacket implements Packet {
    private final EnumParticleTypes particle;
    private final boolean longDistance;
    private final float x;
    private final float y;
    private final float z;
    private final float xOffset;
    private final float yOffset;
    private final float zOffset;
    private final float particleSpeed;
    private final int particleCount;
    private final int[] arguments;

    public WorldParticlesPacket(EnumParticleTypes particle, boolean longDistance, float x, float y, float z, float xOffset, float yOffset, float zOffset, float particleSpeed, int particleCount, int... arguments) {
        this.particle = particle;
        this.longDistance = longDistance;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.zOffset = zOffset;
        this.particleSpeed = particleSpeed;
        this.particleCount = particleCount;
        this.arguments = arguments;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
