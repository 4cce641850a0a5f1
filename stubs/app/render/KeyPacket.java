// Stand-in for the game's KeyPacket (host class missing from the first commit).
package app.render;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class KeyPacket implements Packet {
    private byte[] secretKeyEncrypted = new byte[0];
    private byte[] verifyTokenEncrypted = new byte[0];

    public byte[] getVerifyToken(PrivateKey key) {
        return decrypt(key, this.verifyTokenEncrypted);
    }

    public SecretKey getSecretKey(PrivateKey key) {
        return new SecretKeySpec(decrypt(key, this.secretKeyEncrypted), "AES");
    }

    private static byte[] decrypt(PrivateKey key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(key.getAlgorithm());
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
