package app.render;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor {
   private static SecretKeySpec cipherKey;
   private static final String ALGORITHM = "AES";

   // derives a 128-bit key from the first 16 bytes of the SHA-1 digest
   public void setKey(String secret) {
      try {
         byte[] keyBytes = secret.getBytes(StandardCharsets.UTF_8);
         MessageDigest digest = MessageDigest.getInstance("SHA-1");
         keyBytes = digest.digest(keyBytes);
         keyBytes = Arrays.copyOf(keyBytes, 16);
         cipherKey = new SecretKeySpec(keyBytes, "AES");
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      }
   }

   public String encrypt(String text, String secret) {
      String result;
      try {
         this.setKey(secret);
         Cipher cipher = Cipher.getInstance("AES");
         cipher.init(1, cipherKey);
         result = Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
      } catch (Exception e) {
         System.out.println("Error while encrypting: " + e);
         return null;
      }

      return result;
   }
}
