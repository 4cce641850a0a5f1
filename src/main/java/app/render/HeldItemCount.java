package app.render;

/**
 * How many past positions of each player are kept for hit tests.
 */
public class HeldItemCount {
    public static final HeldItemCount INSTANCE = new HeldItemCount();
    public final int count = 10;
}
