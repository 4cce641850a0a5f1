// Stand-in for the game's QuadBounds (host class missing from the first commit): the bounds of a baked quad's positions.
package app.render;

public class QuadBounds {
    private float minX = Float.MAX_VALUE;
    private float minY = Float.MAX_VALUE;
    private float minZ = Float.MAX_VALUE;
    private float maxX = -Float.MAX_VALUE;
    private float maxY = -Float.MAX_VALUE;
    private float maxZ = -Float.MAX_VALUE;

    public QuadBounds(int[] vertexData) {
        int stride = vertexData.length / 4;
        for (int i = 0; i < 4; ++i) {
            float x = Float.intBitsToFloat(vertexData[i * stride]);
            float y = Float.intBitsToFloat(vertexData[i * stride + 1]);
            float z = Float.intBitsToFloat(vertexData[i * stride + 2]);
            this.minX = Math.min(this.minX, x);
            this.minY = Math.min(this.minY, y);
            this.minZ = Math.min(this.minZ, z);
            this.maxX = Math.max(this.maxX, x);
            this.maxY = Math.max(this.maxY, y);
            this.maxZ = Math.max(this.maxZ, z);
        }
    }

    public float getMinX() { return this.minX; }
    public float getMinY() { return this.minY; }
    public float getMinZ() { return this.minZ; }
    public float getMaxX() { return this.maxX; }
    public float getMaxY() { return this.maxY; }
    public float getMaxZ() { return this.maxZ; }

    /** Whether the quad lies in the plane of that side of the block. */
    public boolean isAlignedTo(EnumFacing face) {
        Vec3i dir = face.getDirectionVec();
        float plane = dir.getX() + dir.getY() + dir.getZ() > 0 ? 1.0F : 0.0F;
        if (dir.getX() != 0) {
            return this.minX == plane && this.maxX == plane;
        } else if (dir.getY() != 0) {
            return this.minY == plane && this.maxY == plane;
        }
        return this.minZ == plane && this.maxZ == plane;
    }

    /** Whether the quad lies on that side and covers all of it. */
    public boolean coversFace(EnumFacing face) {
        if (!this.isAlignedTo(face)) {
            return false;
        }
        Vec3i dir = face.getDirectionVec();
        boolean x = dir.getX() != 0 || (this.minX <= 0.0F && this.maxX >= 1.0F);
        boolean y = dir.getY() != 0 || (this.minY <= 0.0F && this.maxY >= 1.0F);
        boolean z = dir.getZ() != 0 || (this.minZ <= 0.0F && this.maxZ >= 1.0F);
        return x && y && z;
    }
}
