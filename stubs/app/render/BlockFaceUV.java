// Stand-in for the game's BlockFaceUV (host class missing from the first commit): the UVs and rotation of a model face.
package app.render;

public class BlockFaceUV {
    public final float[] uvs;
    public final int rotation;

    public BlockFaceUV(float[] uvs, int rotation) {
        this.uvs = uvs;
        this.rotation = rotation;
    }
}
