// Stand-in for the game's LoginSuccessPacket (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;

public class LoginSuccessPacket implements Packet {
    private final GameProfile profile;

    public LoginSuccessPacket(GameProfile profile) {
        this.profile = profile;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
