// Stand-in for a vecmath-style byte 3-tuple bundled with the game (host class missing from the first commit).
package app.render;

public abstract class ByteVec3 {
    public byte red;
    public byte green;
    public byte blue;

    public ByteVec3(byte red, byte green, byte blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public ByteVec3(byte[] t) {
        this(t[0], t[1], t[2]);
    }

    public ByteVec3(ByteVec3 t) {
        this(t.red, t.green, t.blue);
    }

    public ByteVec3() {
    }
}
