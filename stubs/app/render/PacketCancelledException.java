// Stand-in for the game's PacketCancelledException (host class missing from the first commit).
package app.render;

public final class PacketCancelledException extends RuntimeException {
    public static final PacketCancelledException INSTANCE = new PacketCancelledException();

    private PacketCancelledException() {
    }

    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
