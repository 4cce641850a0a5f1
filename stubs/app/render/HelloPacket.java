// Stand-in for the game's HelloPacket (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;

public class HelloPacket implements Packet {
    private GameProfile profile;

    public GameProfile getProfile() {
        return this.profile;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
