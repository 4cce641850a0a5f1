/*
 * Writes a byte buffer and a property map to a path through DataWriter on its own thread, then
 * reports the outcome to a listener. The listener gets the same buffer in both cases, with a null
 * exception on success or the caught exception on failure. The listener runs on this writer
 * thread.
 */
package app.render;

import java.util.Map;

public class FileWriterThread
        extends Thread {
    private final String path;
    /**
     * Raw Map, passed to DataWriter unchanged.
     */
    private final Map properties;
    private final byte[] buf;
    private final WriteListener listener;

    public FileWriterThread(String path, Map properties, byte[] buf, WriteListener listener) {
        this.path = path;
        this.properties = properties;
        this.buf = buf;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            DataWriter.write(this.path, this.properties, this.buf);
            this.listener.onWriteFinished(this.path, this.buf, null);
        } catch (Exception exception) {
            this.listener.onWriteFinished(this.path, this.buf, exception);
        }
    }

    public String getPath() {
        return this.path;
    }

    public byte[] getData() {
        return this.buf;
    }

    public WriteListener getListener() {
        return this.listener;
    }
}
