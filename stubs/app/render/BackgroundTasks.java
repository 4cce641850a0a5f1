// Stand-in for the game's shared background executor (host class missing from the first commit).
package app.render;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundTasks {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Background task");
        thread.setDaemon(true);
        return thread;
    });
}
