/*
 * Fetches the bytes at a path over HTTP on its own thread, using the proxy from the Minecraft2
 * instance, then reports to a listener. The listener receives either the bytes with a null
 * exception or null bytes with the exception.
 */
package app.render;

public class ByteLoaderThread
        extends Thread {
    private String path = null;
    private ByteLoadListener callback = null;

    public ByteLoaderThread(String path, ByteLoadListener callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            byte[] bytes = HttpClient.get(this.path, Minecraft2.getInstance().getProxy());
            // The callback runs on this loader thread, not on the thread that started it.
            this.callback.onBytesLoaded(this.path, bytes, null);
        } catch (Exception exception) {
            this.callback.onBytesLoaded(this.path, null, exception);
        }
    }

    public String getPath() {
        return this.path;
    }

    public ByteLoadListener getCallback() {
        return this.callback;
    }
}
