package app.render;

import com.google.common.collect.Queues;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.viaversion.viaversion.connection.UserConnectionImpl;
import com.viaversion.viaversion.protocol.ProtocolPipelineImpl;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.epoll.Epoll;
import io.netty.channel.epoll.EpollEventLoopGroup;
import io.netty.channel.epoll.EpollSocketChannel;
import io.netty.channel.local.LocalChannel;
import io.netty.channel.local.LocalEventLoopGroup;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.handler.timeout.TimeoutException;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Queue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class NetworkManager extends SimpleChannelInboundHandler<Packet<?>> {
   private static final Logger logger = LogManager.getLogger();
   public static final Marker networkMarker = MarkerManager.getMarker("NETWORK");
   public static final Marker networkPacketsMarker = MarkerManager.getMarker("NETWORK_PACKETS", networkMarker);
   public static final AttributeKey<ConnectionState> protocolAttribute = AttributeKey.valueOf("protocol");
   public static final LazyHolder<NioEventLoopGroup> nioGroupHolder = new LazyHolder<NioEventLoopGroup>() {
      protected NioEventLoopGroup createNioGroup() {
         return new NioEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat("Netty Client IO #%d").setDaemon(true).build());
      }

      @Override
      protected Object createGroup() {
         return this.createNioGroup();
      }
   };
   public static final LazyHolder<EpollEventLoopGroup> epollGroupHolder = new LazyHolder<EpollEventLoopGroup>() {
      protected EpollEventLoopGroup createEpollGroup() {
         return new EpollEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat("Netty Epoll Client IO #%d").setDaemon(true).build());
      }

      @Override
      protected Object createGroup() {
         return this.createEpollGroup();
      }
   };
   public static final LazyHolder<LocalEventLoopGroup> localGroupHolder = new LazyHolder<LocalEventLoopGroup>() {
      protected LocalEventLoopGroup createLocalGroup() {
         return new LocalEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat("Netty Local Client IO #%d").setDaemon(true).build());
      }

      @Override
      protected Object createGroup() {
         return this.createLocalGroup();
      }
   };
   private final PacketDirection direction;
   private final Queue<QueuedPacket> outboundQueue = Queues.newConcurrentLinkedQueue();
   private final ReentrantReadWriteLock queueLock = new ReentrantReadWriteLock();
   private Channel channel;
   private SocketAddress remoteAddress;
   private PacketListener packetListener;
   private TextComponent disconnectReason;
   private boolean encrypted;
   private boolean disconnectionHandled;

   private final Minecraft2 client;

   public NetworkManager(PacketDirection direction) {
      this.client = Minecraft2.getInstance();
     this.direction = direction;
   }

   public void channelActive(ChannelHandlerContext context) throws Exception {
      super.channelActive(context);
     this.channel = context.channel();
     this.remoteAddress = this.channel.remoteAddress();

      try {
        this.setProtocol(ConnectionState.HANDSHAKING);
      } catch (Throwable e) {
         logger.fatal(e);
      }

   }

   public void setProtocol(ConnectionState state) {
     this.channel.attr(protocolAttribute).set(state);
     this.channel.config().setAutoRead(true);
      logger.debug("Enabled auto read");
   }

   public void channelInactive(ChannelHandlerContext context) throws Exception {
     this.disconnect(new TextComponentTranslation("disconnect.endOfStream", new Object[0]));
   }

   public void exceptionCaught(ChannelHandlerContext context, Throwable e) throws Exception {
      TextComponentTranslation translatable;

      if (e instanceof TimeoutException) {
         translatable = new TextComponentTranslation("disconnect.timeout", new Object[0]);
      } else {
         translatable = new TextComponentTranslation("disconnect.genericReason", new Object[]{"Internal Exception: " + e});
      }

      logger.debug(translatable.getUnformattedText(), e);

     this.disconnect(translatable);
   }

   protected void handlePacket(ChannelHandlerContext context, Packet<?> packet) {
     if (packet instanceof MovementPacket && !this.client.isSingleplayer()) {
        ModUtils.restoreHotbar();
     }

      if (packet instanceof BossBarPacket bossBar) {
         ModUtils.onRegionUpdate(bossBar);
      }

      if (this.client.player != null && this.client.world != null && packet instanceof PlayerPositionPacket) {
         NotificationManager notifications = Client.instance.notifications;
         for(Module module : Client.instance.moduleManager.getModules()) {
            if (!(module instanceof SurfaceAware surfaceAware) || !module.isEnabled() || !module.isFlag()) {
               continue;
            }
            
            if(surfaceAware.getSurfaceType() == SurfaceAware.SurfaceType.GROUND) {
               surfaceAware.updateSurface();
               module.onDisable(module);
               notifications.add("Flag Detector Debug", "Модуль " + module.getName() + " зафлагался!", 5, NotificationType.ERROR);
            } else if(surfaceAware.getSurfaceType() == SurfaceAware.SurfaceType.LIQUID) {
               if(this.client.world.getBlockState(new BlockPos(this.client.player.posX, this.client.player.posY - 0.01, this.client.player.posZ)).getBlock() instanceof FluidBlock || this.client.player.isInWater()) {
                  surfaceAware.updateSurface();
                  module.onDisable(module);
                  if(!(module instanceof WaterSpeed))
                     notifications.add("Flag Detector Debug", "Модуль " + module.getName() + " зафлагался в воде!", 5, NotificationType.ERROR);
               }
            }
         }
      }

     this.client.packetHooks.onPreReceivePacket(packet);
     AutoBuyer.onEvent(packet);
      PacketEvent event = new PacketEvent(PacketEvent.PacketDirection.RECEIVE, packet);
     EventDispatcher.post(event);
      if (event.isCancelled()) return;

      if (this.channel.isOpen()) {
         try {
           ((Packet) packet).handle(packetListener);
         } catch (PacketCancelledException ignored) {
         }
     }
     this.client.packetHooks.onPostReceivePacket(packet);
   }

   public void setPacketListener(PacketListener listener) {
      Validate.notNull(listener, "packetListener");
      logger.debug("Set listener of {} to {}", this, listener);
     this.packetListener = listener;
   }

   public void sendPacketWithEvents(Packet<?> packet) {
     this.client.packetHooks.onPreSendPacket(packet);

      PacketEvent event = new PacketEvent(PacketEvent.PacketDirection.SEND, packet);

     EventDispatcher.post(event);

      if (event.isCancelled()) return;

      if (this.isChannelOpen()) {
        this.flushQueuedPackets();
        this.sendPacketNow(packet, null);
      } else {
        this.queueLock.writeLock().lock();

         try {
           this.outboundQueue.add(new QueuedPacket(packet));
         } finally {
           this.queueLock.writeLock().unlock();
         }
     }

   }

   public void sendPacketUnchecked(Packet<?> packet) {
     if (this.isChannelOpen()) {
        this.flushQueuedPackets();
        this.sendPacketNow(packet, null);
      } else {
        this.queueLock.writeLock().lock();

         try {
           this.outboundQueue.add(new QueuedPacket(packet));
         } finally {
           this.queueLock.writeLock().unlock();
         }
     }

   }

   public void sendPacket(Packet<?> packet, GenericFutureListener<? extends Future<? super Void>> listener, GenericFutureListener<? extends Future<? super Void>>... extra) {
     if (this.isChannelOpen()) {
        this.flushQueuedPackets();
        this.sendPacketNow(packet, (GenericFutureListener[]) ArrayUtils.add(extra, 0, listener));
      } else {
        this.queueLock.writeLock().lock();

         try {
           this.outboundQueue.add(new QueuedPacket(packet, ArrayUtils.add(extra, 0, listener)));
         } finally {
           this.queueLock.writeLock().unlock();
         }
     }

   }

   private void sendPacketNow(Packet<?> packet, @Nullable GenericFutureListener<? extends Future<? super Void>>[] extra) {
      ConnectionState targetState = ConnectionState.getStateFor(packet);
      ConnectionState currentState = this.channel.attr(protocolAttribute).get();

      if (currentState != targetState) {
         logger.debug("Disabled auto read");
        this.channel.config().setAutoRead(false);
      }

     if (this.channel.eventLoop().inEventLoop()) {
         if (targetState != currentState) {
           this.setProtocol(targetState);
         }

         ChannelFuture future = this.channel.writeAndFlush(packet);

         if (extra != null) {
            future.addListeners(extra);
         }

         future.addListener((GenericFutureListener<? extends Future<? super Void>>) ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
      } else {
        this.channel.eventLoop().execute(() -> {
            if (targetState != currentState) {
              NetworkManager.this.setProtocol(targetState);
            }

            ChannelFuture future = NetworkManager.this.channel.writeAndFlush(packet);

            if (extra != null) {
               future.addListeners(extra);
            }

            future.addListener((GenericFutureListener<? extends Future<? super Void>>) ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
         });
      }
   }

   private void flushQueuedPackets() {
     if (this.channel != null && this.channel.isOpen()) {
        this.queueLock.readLock().lock();

         try {
            while(!this.outboundQueue.isEmpty()) {
               QueuedPacket queued = this.outboundQueue.poll();
              this.sendPacketNow(queued.packet, queued.listeners);
            }
         } finally {
           this.queueLock.readLock().unlock();
         }
     }

   }

   public void flushChannel() {
     this.flushQueuedPackets();

     if (this.packetListener instanceof Tickable2) {
        ((Tickable2) this.packetListener).tick();
     }

     if (this.channel != null) {
        this.channel.flush();
      }

   }

   public SocketAddress getRemoteAddress() {
     return this.remoteAddress;
   }

   public void disconnect(TextComponent reason) {
     if (this.channel.isOpen()) {
        this.channel.close().awaitUninterruptibly();
        this.disconnectReason = reason;
      }

   }

   public boolean isLocalChannel() {
     return this.channel instanceof LocalChannel || this.channel instanceof LocalServerChannel;
   }

   public static NetworkManager connect2(InetAddress address, int port, boolean useEpoll) {
      final NetworkManager manager = new NetworkManager(PacketDirection.CLIENTBOUND);
      Class<? extends SocketChannel> channelClass;
      LazyHolder holder;

      if (Epoll.isAvailable() && useEpoll) {
         channelClass = EpollSocketChannel.class;
         holder = epollGroupHolder;
      } else {
         channelClass = NioSocketChannel.class;
         holder = nioGroupHolder;
      }

      Bootstrap bootstrap = new Bootstrap();

      bootstrap.group((EventLoopGroup) holder.getValue()).handler(new ChannelInitializer<Channel>() {
         protected void initChannel(Channel channel) throws Exception {
            try {
               channel.config().setOption(ChannelOption.TCP_NODELAY, true);
            } catch (ChannelException e) {
               // Ignore
            }

            channel.pipeline().addLast("timeout", new ReadTimeoutHandler(30))
                    .addLast("splitter", new PacketFramer())
                    .addLast("decoder", new PacketDecoder(PacketDirection.CLIENTBOUND))
                    .addLast("prepender", new PacketPrepender())
                    .addLast("encoder", new PacketEncoder(PacketDirection.SERVERBOUND))
                    .addLast("packet_handler", manager);
            // ViaVersion translation is only inserted when the selected protocol differs from 340
            if (channel instanceof SocketChannel && ProtocolVersions.getInstance().getVersion() != 340) {
               UserConnectionImpl userConnection = new UserConnectionImpl(channel, true);
               new ProtocolPipelineImpl(userConnection);
               channel.pipeline().addBefore("encoder", "via-encoder", new ViaEncoder(userConnection))
                       .addBefore("decoder", "via-decoder", new ViaDecoder(userConnection));
            }
         }
      }).channel(channelClass).connect(address, port).syncUninterruptibly();

      return manager;
   }

   public static NetworkManager connectLocal(SocketAddress address) {
      final NetworkManager manager = new NetworkManager(PacketDirection.CLIENTBOUND);

      (new Bootstrap()).group((EventLoopGroup) localGroupHolder.getValue()).handler(new ChannelInitializer<Channel>() {
         protected void initChannel(Channel channel) throws Exception {
            channel.pipeline().addLast("packet_handler", manager);
         }
      }).channel(LocalChannel.class).connect(address).syncUninterruptibly();

      return manager;
   }

   public void enableEncryption(SecretKey key) {
     this.encrypted = true;
     this.channel.pipeline().addBefore("splitter", "decrypt", new PacketDecrypter(CipherFactory.createCipher(Cipher.DECRYPT_MODE, key)));
     this.channel.pipeline().addBefore("prepender", "encrypt", new PacketEncrypter(CipherFactory.createCipher(Cipher.ENCRYPT_MODE, key)));
   }

   public boolean isEncrypted() {
     return this.encrypted;
   }

   public boolean isChannelOpen() {
     return this.channel != null && this.channel.isOpen();
   }

   public boolean isChannelNull() {
     return this.channel == null;
   }

   public PacketListener getPacketListener() {
     return this.packetListener;
   }

   public TextComponent getDisconnectReason() {
     return this.disconnectReason;
   }

   public void disableAutoRead() {
     this.channel.config().setAutoRead(false);
   }

   public void setCompressionThreshold(int threshold) {
      if (threshold >= 0) {
         if (this.channel.pipeline().get("decompress") instanceof PacketDecompressor) {
            ((PacketDecompressor)this.channel.pipeline().get("decompress")).setCompressionThreshold(threshold);
         } else {
            PipelineUtil.insertHandler(this.channel.pipeline(), "decoder", "decompress", new PacketDecompressor(threshold));
         }

         if (this.channel.pipeline().get("compress") instanceof PacketCompressor) {
            ((PacketCompressor)this.channel.pipeline().get("compress")).setCompressionThreshold(threshold);
         } else {
            PipelineUtil.insertHandler(this.channel.pipeline(), "encoder", "compress", new PacketCompressor(threshold));
         }
      } else {
         if (this.channel.pipeline().get("decompress") instanceof PacketDecompressor) {
           this.channel.pipeline().remove("decompress");
         }

         if (this.channel.pipeline().get("compress") instanceof PacketCompressor) {
           this.channel.pipeline().remove("compress");
         }
      }
   }

   public void handleDisconnection2() {
      if (this.channel != null && !this.channel.isOpen()) {
         if (disconnectionHandled) {
            logger.warn("handleDisconnection() called twice");
         } else {
            disconnectionHandled = true;

            if (getDisconnectReason() != null) {
              getPacketListener().onDisconnect(getDisconnectReason());
            } else if (getPacketListener() != null) {
              getPacketListener().onDisconnect(new TextComponentTranslation("multiplayer.disconnect.generic"));
            }
         }
      }
   }

   protected void channelRead0(ChannelHandlerContext context, Packet<?> packet) throws Exception {
     this.handlePacket(context, (Packet) packet);
   }

   static class QueuedPacket {
      final Packet<?> packet;
      final GenericFutureListener<? extends Future<? super Void>>[] listeners;

      public QueuedPacket(Packet<?> packet, GenericFutureListener<? extends Future<? super Void>>... listeners) {
        this.packet = packet;
        this.listeners = listeners;
      }
   }
}
