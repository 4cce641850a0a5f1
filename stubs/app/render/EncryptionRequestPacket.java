// Stand-in for the game's EncryptionRequestPacket (host class missing from the first commit).
package app.render;

import java.security.PublicKey;

public class EncryptionRequestPacket implements Packet {
    private final String serverId;
    private final PublicKey publicKey;
    private final byte[] verifyToken;

    public EncryptionRequestPacket(String serverId, PublicKey publicKey, byte[] verifyToken) {
        this.serverId = serverId;
        this.publicKey = publicKey;
        this.verifyToken = verifyToken;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
