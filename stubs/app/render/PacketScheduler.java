// Stand-in for the game's PacketScheduler (host class missing from the first commit).
package app.render;

import com.google.common.util.concurrent.ListenableFuture;

public interface PacketScheduler {
    ListenableFuture<Object> submitTask(Runnable runnable);

    boolean isCallingFromMinecraftThread();
}
