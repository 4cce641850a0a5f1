// Stand-in for a vecmath-style int 2-tuple bundled with the game (host class missing from the first commit).
package app.render;

public abstract class IntPair {
    public int x;
    public int y;

    public IntPair(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public IntPair(int[] t) {
        this(t[0], t[1]);
    }

    public IntPair(IntPair t) {
        this(t.x, t.y);
    }

    public IntPair() {
    }
}
