/*
 * Counts bytes read while decoding tags and throws a RuntimeException once the running total
 * exceeds the limit; UNLIMITED discards every charge.
 */
package app.render;

public class NbtSizeTracker {
    public static final NbtSizeTracker UNLIMITED = new NbtSizeTracker(0L) {
        @Override
        public void addBytesRead(long bytes) {
        }
    };
    private final long maxBytes;
    private long bytesRead;

    public NbtSizeTracker(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public void addBytesRead(long bytes) {
        // Integer division: a charge of 72 adds 9, and any charge below 8 adds nothing.
        this.bytesRead += bytes / 8L;
        if (this.bytesRead > this.maxBytes) {
            throw new RuntimeException("Tried to read NBT tag that was too big; tried to allocate: " + this.bytesRead + "bytes where max allowed: " + this.maxBytes);
        }
    }
}
