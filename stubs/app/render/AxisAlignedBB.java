// Stand-in for the game's AxisAlignedBB, an axis-aligned box (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public class AxisAlignedBB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public AxisAlignedBB(BlockPos a, BlockPos b) {
        this(a.getX(), a.getY(), a.getZ(), b.getX(), b.getY(), b.getZ());
    }

    public AxisAlignedBB(Vec3d a, Vec3d b) {
        this(a.x, a.y, a.z, b.x, b.y, b.z);
    }

    public AxisAlignedBB offset(double dx, double dy, double dz) {
        return new AxisAlignedBB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    /** Called so by the helper module that looks at the blocks under the player: the box moved by the amounts. */
    public AxisAlignedBB K(double dx, double dy, double dz) {
        return offset(dx, dy, dz);
    }

    public AxisAlignedBB offset(BlockPos pos) {
        return offsetByPos(pos);
    }

    public AxisAlignedBB offset(Vec3d vec) {
        return offset(vec.x, vec.y, vec.z);
    }

    public AxisAlignedBB offsetByPos(BlockPos pos) {
        return offset(pos.getX(), pos.getY(), pos.getZ());
    }

    /** Stretches the box towards the sign of each amount. */
    public AxisAlignedBB expand(double x, double y, double z) {
        return new AxisAlignedBB(x < 0 ? minX + x : minX, y < 0 ? minY + y : minY, z < 0 ? minZ + z : minZ,
                x > 0 ? maxX + x : maxX, y > 0 ? maxY + y : maxY, z > 0 ? maxZ + z : maxZ);
    }

    /** Pulls the side that the sign of each amount points at back in. */
    public AxisAlignedBB contract(double x, double y, double z) {
        return new AxisAlignedBB(x < 0 ? minX - x : minX, y < 0 ? minY - y : minY, z < 0 ? minZ - z : minZ,
                x > 0 ? maxX - x : maxX, y > 0 ? maxY - y : maxY, z > 0 ? maxZ - z : maxZ);
    }

    public AxisAlignedBB contract(double value) {
        return grow(-value);
    }

    public AxisAlignedBB grow(double x, double y, double z) {
        return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public AxisAlignedBB expand(double value) {
        return grow(value);
    }

    public AxisAlignedBB grow(double value) {
        return grow(value, value, value);
    }

    public AxisAlignedBB union(AxisAlignedBB o) {
        return new AxisAlignedBB(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ),
                Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ));
    }

    public AxisAlignedBB intersect(AxisAlignedBB o) {
        return new AxisAlignedBB(Math.max(minX, o.minX), Math.max(minY, o.minY), Math.max(minZ, o.minZ),
                Math.min(maxX, o.maxX), Math.min(maxY, o.maxY), Math.min(maxZ, o.maxZ));
    }

    public boolean intersects(AxisAlignedBB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    public boolean contains(Vec3d v) {
        return v.x > minX && v.x < maxX && v.y > minY && v.y < maxY && v.z > minZ && v.z < maxZ;
    }

    /** How far the moving box may go along X, starting at offset, before it runs into this box. */
    public double calculateXOffset(AxisAlignedBB other, double offset) {
        if (other.maxY <= minY || other.minY >= maxY || other.maxZ <= minZ || other.minZ >= maxZ) {
            return offset;
        }
        if (offset > 0.0D && other.maxX <= minX) {
            return Math.min(offset, minX - other.maxX);
        }
        if (offset < 0.0D && other.minX >= maxX) {
            return Math.max(offset, maxX - other.minX);
        }
        return offset;
    }

    public double calculateYOffset(AxisAlignedBB other, double offset) {
        if (other.maxX <= minX || other.minX >= maxX || other.maxZ <= minZ || other.minZ >= maxZ) {
            return offset;
        }
        if (offset > 0.0D && other.maxY <= minY) {
            return Math.min(offset, minY - other.maxY);
        }
        if (offset < 0.0D && other.minY >= maxY) {
            return Math.max(offset, maxY - other.minY);
        }
        return offset;
    }

    public double calculateZOffset(AxisAlignedBB other, double offset) {
        if (other.maxX <= minX || other.minX >= maxX || other.maxY <= minY || other.minY >= maxY) {
            return offset;
        }
        if (offset > 0.0D && other.maxZ <= minZ) {
            return Math.min(offset, minZ - other.maxZ);
        }
        if (offset < 0.0D && other.minZ >= maxZ) {
            return Math.max(offset, maxZ - other.minZ);
        }
        return offset;
    }

    /**
     * First point where the segment from start to end enters the box, with the face it crosses;
     * null if the segment misses the box or starts inside it.
     */
    @Nullable
    public RayTraceResult calculateIntercept(Vec3d start, Vec3d end) {
        double[] lo = {minX, minY, minZ}, hi = {maxX, maxY, maxZ};
        double[] s = {start.x, start.y, start.z}, d = {end.x - start.x, end.y - start.y, end.z - start.z};
        EnumFacing[] neg = {EnumFacing.WEST, EnumFacing.DOWN, EnumFacing.NORTH};
        double tIn = Double.NEGATIVE_INFINITY, tOut = Double.POSITIVE_INFINITY;
        EnumFacing face = null;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0.0D) {
                if (s[i] < lo[i] || s[i] > hi[i]) {
                    return null;
                }
                continue;
            }
            double t1 = (lo[i] - s[i]) / d[i], t2 = (hi[i] - s[i]) / d[i];
            EnumFacing f = d[i] > 0.0D ? neg[i] : neg[i].getOpposite();
            if (t1 > t2) {
                double t = t1;
                t1 = t2;
                t2 = t;
            }
            if (t1 > tIn) {
                tIn = t1;
                face = f;
            }
            tOut = Math.min(tOut, t2);
        }
        if (face == null || tIn < 0.0D || tIn > 1.0D || tIn > tOut) {
            return null;
        }
        Vec3d hit = start.add(d[0] * tIn, d[1] * tIn, d[2] * tIn);
        return new RayTraceResult(RayTraceResult.Type.BLOCK, hit, face, new BlockPos(hit));
    }

    public boolean intersectsLine(Vec3d start, Vec3d end) {
        return contains(start) || contains(end) || calculateIntercept(start, end) != null;
    }

    public Vec3d getClosestPoint(Vec3d v) {
        return new Vec3d(MathHelper.clamp(v.x, minX, maxX), MathHelper.clamp(v.y, minY, maxY), MathHelper.clamp(v.z, minZ, maxZ));
    }

    public double getAverageEdgeLength() {
        return (maxX - minX + maxY - minY + maxZ - minZ) / 3.0D;
    }

    public boolean hasNaN() {
        return Double.isNaN(minX) || Double.isNaN(minY) || Double.isNaN(minZ) || Double.isNaN(maxX) || Double.isNaN(maxY) || Double.isNaN(maxZ);
    }

    public Vec3d getCenter() {
        return new Vec3d((minX + maxX) / 2.0D, (minY + maxY) / 2.0D, (minZ + maxZ) / 2.0D);
    }

    @Override
    public String toString() {
        return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}
