/*
 * Carries one client connection through login as a state machine, from HELLO to ACCEPTED. Packet
 * handlers move the state forward, and tick, called repeatedly, acts on READY_TO_ACCEPT and
 * DELAY_ACCEPT and drops the connection after 600 ticks. In online mode with a remote client,
 * handleHello asks for encryption, and handleKey checks the nonce, enables encryption and starts a
 * thread that asks the session service to verify the player. That thread writes profile and state,
 * which tick then reads to accept the player, so the login finishes on a later tick.
 */
package app.render;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.util.concurrent.Future;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;
import javax.crypto.SecretKey;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoginListener implements ServerLoginPacketListener, ServerPacketListener {
   /**
    * Gives each authenticator thread a distinct number for its name.
    */
   private static final AtomicInteger threadCounter = new AtomicInteger(0);
   static final Logger logger = LogManager.getLogger();
   private static final Random random = new SecureRandom();
   // Verify token sent with the encryption request and checked against the client's reply
   private final byte[] nonce = new byte[4];
   final MinecraftServer server;
   public final NetworkManager connection;
   /**
    * Each handler checks this with Validate.validState, so a packet that arrives in the wrong
    * state throws.
    */
   LoginState state = LoginState.HELLO;
   private int loginTicks;
   /**
    * Holds the profile the client sent at first, and is later replaced by the verified profile or
    * an offline one.
    */
   GameProfile profile;
   private final String serverId = "";
   SecretKey sharedSecret;
   /**
    * Holds the player built while an existing player with the same UUID was still online; it is
    * connected and cleared in tick.
    */
   private ServerPlayerEntity pendingPlayer;

   public LoginListener(MinecraftServer server, NetworkManager connection) {
      this.server = server;
      this.connection = connection;
      // Each connection gets its own random nonce.
      random.nextBytes(this.nonce);
   }

   @Override
   public void tick() {
      if (this.state == LoginState.READY_TO_ACCEPT) {
         this.acceptPlayer();
      } else if (this.state == LoginState.DELAY_ACCEPT && this.server.getPlayerList().getPlayerByUuid(this.profile.getId()) == null) {
         this.state = LoginState.READY_TO_ACCEPT;
         this.server.getPlayerList().connectPlayer(this.connection, this.pendingPlayer);
         this.pendingPlayer = null;
      }

      // Drop clients that take too long to finish logging in
      if (this.loginTicks++ == 600) {
         // The counter is compared before it is incremented, so this fires once, on the call that
         // finds it at 600 (the 601st), and never again.
         this.disconnect(new TextComponentTranslation("multiplayer.disconnect.slow_login"));
      }

   }

   /**
    * Sends the disconnect packet and then closes the connection. Any exception is logged and
    * swallowed, so callers such as the authenticator thread never see it.
    */
   public void disconnect(TextComponent reason) {
      try {
         logger.info("Disconnecting {}: {}", this.describeConnection(), reason.getUnformattedText());
         this.connection.sendPacketWithEvents(new DisconnectPacket(reason));
         this.connection.disconnect(reason);
      } catch (Exception e) {
         logger.error("Error whilst disconnecting player", e);
      }

   }

   public void acceptPlayer() {
      // An incomplete profile, such as one that skipped encryption, gets a UUID derived from its
      // name.
      if (!this.profile.isComplete()) {
         this.profile = this.createOfflineProfile(this.profile);
      }

      // A null result means the login is allowed; otherwise the string is used as a translation
      // key for the disconnect reason.
      String refusal = this.server.getPlayerList().checkLoginAllowed(this.connection.getRemoteAddress(), this.profile);
      if (refusal != null) {
         this.disconnect(new TextComponentTranslation(refusal));
      } else {
         this.state = LoginState.ACCEPTED;
         // Compression is sent only when the threshold is zero or more and the client is remote.
         // The connection switches to compression in the listener, after the packet announcing it
         // has been written.
         if (this.server.getCompressionThreshold() >= 0 && !this.connection.isLocalChannel()) {
            this.connection.sendPacket(new CompressionPacket(this.server.getCompressionThreshold()), new ChannelFutureListener() {
               public void onComplete(ChannelFuture future) throws Exception {
                  LoginListener.this.connection.setCompressionThreshold(LoginListener.this.server.getCompressionThreshold());
               }

               @Override
               public void operationComplete(ChannelFuture future) throws Exception {
                  this.onComplete((ChannelFuture)future);
               }
            });
         }

         this.connection.sendPacketWithEvents(new LoginSuccessPacket(this.profile));
         // Wait until a player with the same UUID has left before joining
         if (this.server.getPlayerList().getPlayerByUuid(this.profile.getId()) != null) {
            this.state = LoginState.DELAY_ACCEPT;
            // The player object is created now and connected by tick once the old player has gone.
            this.pendingPlayer = this.server.getPlayerList().createPlayer(this.profile);
         } else {
            this.server.getPlayerList().connectPlayer(this.connection, this.server.getPlayerList().createPlayer(this.profile));
         }
      }

   }

   @Override
   public void onDisconnect(TextComponent reason) {
      logger.info("{} lost connection: {}", this.describeConnection(), reason.getUnformattedText());
   }

   public String describeConnection() {
      // Before a hello arrives there is no profile, so only the address is shown.
      return this.profile != null ? this.profile + " (" + this.connection.getRemoteAddress() + ")" : String.valueOf(this.connection.getRemoteAddress());
   }

   @Override
   public void handleHello(HelloPacket packet) {
      Validate.validState(this.state == LoginState.HELLO, "Unexpected hello packet");
      this.profile = packet.getProfile();
      // Local channels and offline servers skip encryption and go straight to READY_TO_ACCEPT.
      if (this.server.isOnlineMode() && !this.connection.isLocalChannel()) {
         this.state = LoginState.KEY;
         // The request carries the server public key and this connection's nonce, with an empty
         // server id that matches the one hashed in the authenticator.
         this.connection.sendPacketWithEvents(new EncryptionRequestPacket("", this.server.getKeyPair().getPublic(), this.nonce));
      } else {
         this.state = LoginState.READY_TO_ACCEPT;
      }

   }

   @Override
   public void handleKey(KeyPacket packet) {
      Validate.validState(this.state == LoginState.KEY, "Unexpected key packet");
      PrivateKey privateKey = this.server.getKeyPair().getPrivate();
      // The client's reply, decrypted with the private key, must match the nonce byte for byte; a
      // mismatch throws and the login does not go on.
      if (!Arrays.equals(this.nonce, packet.getVerifyToken(privateKey))) {
         throw new IllegalStateException("Invalid nonce!");
      } else {
         this.sharedSecret = packet.getSecretKey(privateKey);
         this.state = LoginState.AUTHENTICATING;
         // Encryption is turned on before the authenticator thread starts, so all later packets
         // are encrypted.
         this.connection.enableEncryption(this.sharedSecret);
         (new Thread("User Authenticator #" + threadCounter.incrementAndGet()) {
            @Override
            public void run() {
               GameProfile requestedProfile = LoginListener.this.profile;

               try {
                  // BigInteger reads the digest as signed two's complement, so the hex string can
                  // start with a minus sign.
                  String serverHash = (new BigInteger(CryptManager.getServerIdHash("", LoginListener.this.server.getKeyPair().getPublic(), LoginListener.this.sharedSecret))).toString(16);
                  // Only the name is sent, with a null UUID; the service returns the verified
                  // profile or null.
                  LoginListener.this.profile = LoginListener.this.server.getSessionService().hasJoinedServer(new GameProfile((UUID)null, requestedProfile.getName()), serverHash, this.getClientAddress());
                  if (LoginListener.this.profile != null) {
                     LoginListener.logger.info("UUID of player {} is {}", LoginListener.this.profile.getName(), LoginListener.this.profile.getId());
                     LoginListener.this.state = LoginState.READY_TO_ACCEPT;
                  } else if (LoginListener.this.server.allowsUnverifiedPlayers()) {
                     LoginListener.logger.warn("Failed to verify username but will let them in anyway!");
                     LoginListener.this.profile = LoginListener.this.createOfflineProfile(requestedProfile);
                     LoginListener.this.state = LoginState.READY_TO_ACCEPT;
                  } else {
                     // On this path the state stays AUTHENTICATING and the connection is closed.
                     LoginListener.this.disconnect(new TextComponentTranslation("multiplayer.disconnect.unverified_username"));
                     LoginListener.logger.error("Username '{}' tried to join with an invalid session", requestedProfile.getName());
                  }
               } catch (AuthenticationUnavailableException e) {
                  // An unreachable auth service gets the same fallback as a failed check: an
                  // offline profile when unverified players are allowed, and a disconnect
                  // otherwise.
                  if (LoginListener.this.server.allowsUnverifiedPlayers()) {
                     LoginListener.logger.warn("Authentication servers are down but will let them in anyway!");
                     LoginListener.this.profile = LoginListener.this.createOfflineProfile(requestedProfile);
                     LoginListener.this.state = LoginState.READY_TO_ACCEPT;
                  } else {
                     LoginListener.this.disconnect(new TextComponentTranslation("multiplayer.disconnect.authservers_down"));
                     LoginListener.logger.error("Couldn't verify username because servers are unavailable");
                  }
               }

            }

            // Client address passed to the session check, only when the server asks for it
            @Nullable
            private InetAddress getClientAddress() {
               SocketAddress address = LoginListener.this.connection.getRemoteAddress();
               return LoginListener.this.server.shouldCheckClientAddress() && address instanceof InetSocketAddress ? ((InetSocketAddress)address).getAddress() : null;
            }
         }).start();
      }
   }

   protected GameProfile createOfflineProfile(GameProfile profile) {
      // Builds a name-based UUID from "OfflinePlayer:" plus the name in UTF-8, so the same name
      // always maps to the same UUID.
      UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
      return new GameProfile(uuid, profile.getName());
   }

   static enum LoginState {
      HELLO,
      KEY,
      AUTHENTICATING,
      READY_TO_ACCEPT,
      DELAY_ACCEPT,
      ACCEPTED;
   }
}
