// Stand-in for the game's FaceUtil (host class missing from the first commit): bakes model faces into quads.
package app.render;

import org.lwjgl.util.vector.Vector3f;

public class FaceUtil {
    public BakedQuad makeBakedQuad(Vector3f from, Vector3f to, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing, ModelRotation rotation, ITransformation transform, boolean uvLocked, boolean shade) {
        return new BakedQuad(new int[DefaultVertexFormats.ITEM.getIntegerSize() * 4], face.tintIndex, facing, sprite);
    }

    /** The facing whose direction is closest to the normal of the quad's first three vertices. */
    public static EnumFacing getFacingFromVertexData(int[] vertexData) {
        int stride = vertexData.length / 4;
        float[][] v = new float[3][3];
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                v[i][j] = Float.intBitsToFloat(vertexData[i * stride + j]);
            }
        }
        float ax = v[0][0] - v[1][0], ay = v[0][1] - v[1][1], az = v[0][2] - v[1][2];
        float bx = v[2][0] - v[1][0], by = v[2][1] - v[1][1], bz = v[2][2] - v[1][2];
        float nx = by * az - bz * ay, ny = bz * ax - bx * az, nz = bx * ay - by * ax;
        EnumFacing best = EnumFacing.UP;
        float bestDot = -Float.MAX_VALUE;
        for (EnumFacing facing : EnumFacing.VALUES) {
            Vec3i dir = facing.getDirectionVec();
            float dot = nx * dir.getX() + ny * dir.getY() + nz * dir.getZ();
            if (dot > bestDot) {
                bestDot = dot;
                best = facing;
            }
        }
        return best;
    }
}
