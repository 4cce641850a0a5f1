// Stand-in for the game's BlockPos (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class BlockPos {
    public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    public static final BlockPos NEGATIVE = new BlockPos(-1, -1, -1);
    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    public BlockPos(Entity entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }

    public BlockPos(Vec3d vec) {
        this(vec.x, vec.y, vec.z);
    }

    public BlockPos(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ());
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos add(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    public BlockPos add(double dx, double dy, double dz) {
        return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    public BlockPos add(BlockPos pos) {
        return add(pos.getX(), pos.getY(), pos.getZ());
    }

    public BlockPos subtract(BlockPos pos) {
        return add(-pos.getX(), -pos.getY(), -pos.getZ());
    }

    public BlockPos offset(EnumFacing facing) {
        return offset(facing, 1);
    }

    public BlockPos offset(EnumFacing facing, int n) {
        return n == 0 ? this : new BlockPos(getX() + facing.getXOffset() * n, getY() + facing.getYOffset() * n, getZ() + facing.getZOffset() * n);
    }

    public BlockPos up() {
        return offset(EnumFacing.UP, 1);
    }

    public BlockPos up(int n) {
        return offset(EnumFacing.UP, n);
    }

    public BlockPos down() {
        return offset(EnumFacing.DOWN, 1);
    }

    public BlockPos down(int n) {
        return offset(EnumFacing.DOWN, n);
    }

    public BlockPos north() {
        return offset(EnumFacing.NORTH, 1);
    }

    public BlockPos south() {
        return offset(EnumFacing.SOUTH, 1);
    }

    public BlockPos south(int n) {
        return offset(EnumFacing.SOUTH, n);
    }

    public BlockPos west() {
        return offset(EnumFacing.WEST, 1);
    }

    public BlockPos east() {
        return offset(EnumFacing.EAST, 1);
    }

    public BlockPos east(int n) {
        return offset(EnumFacing.EAST, n);
    }

    public BlockPos toImmutable() {
        return this;
    }

    public double distanceSq(double px, double py, double pz) {
        double dx = getX() - px, dy = getY() - py, dz = getZ() - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSq(BlockPos pos) {
        return distanceSq(pos.getX(), pos.getY(), pos.getZ());
    }

    public double distanceSqToCenter(double px, double py, double pz) {
        return distanceSq(px - 0.5D, py - 0.5D, pz - 0.5D);
    }

    public static Iterable<BlockPos> getAllInBox(BlockPos from, BlockPos to) {
        return getAllInBox(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ()),
                Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ()));
    }

    public static Iterable<BlockPos> getAllInBox(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<BlockPos> list = new ArrayList<>();
        for (BlockPos pos : getAllInBoxMutable(x1, y1, z1, x2, y2, z2)) {
            list.add(pos.toImmutable());
        }
        return list;
    }

    public static Iterable<MutableBlockPos> getAllInBoxMutable(BlockPos from, BlockPos to) {
        return getAllInBoxMutable(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ()),
                Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ()));
    }

    public static Iterable<MutableBlockPos> getAllInBoxMutable(int x1, int y1, int z1, int x2, int y2, int z2) {
        return () -> new java.util.Iterator<MutableBlockPos>() {
            private MutableBlockPos pos;

            public boolean hasNext() {
                return pos == null ? x1 <= x2 && y1 <= y2 && z1 <= z2 : pos.x != x2 || pos.y != y2 || pos.z != z2;
            }

            public MutableBlockPos next() {
                if (pos == null) {
                    pos = new MutableBlockPos(x1, y1, z1);
                } else if (pos.x < x2) {
                    pos.x++;
                } else if (pos.y < y2) {
                    pos.x = x1;
                    pos.y++;
                } else if (pos.z < z2) {
                    pos.x = x1;
                    pos.y = y1;
                    pos.z++;
                } else {
                    throw new java.util.NoSuchElementException();
                }
                return pos;
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlockPos)) {
            return false;
        }
        BlockPos p = (BlockPos) o;
        return getX() == p.getX() && getY() == p.getY() && getZ() == p.getZ();
    }

    @Override
    public int hashCode() {
        return (getY() + getZ() * 31) * 31 + getX();
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "}";
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos setPos(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos setPos(double x, double y, double z) {
            return setPos(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
        }

        public MutableBlockPos setPos(BlockPos pos) {
            return setPos(pos.getX(), pos.getY(), pos.getZ());
        }

        public MutableBlockPos set(int x, int y, int z) {
            return setPos(x, y, z);
        }

        public MutableBlockPos setFrom(BlockPos pos) {
            return setPos(pos);
        }

        public MutableBlockPos move(EnumFacing facing) {
            return move(facing, 1);
        }

        public MutableBlockPos move(EnumFacing facing, int n) {
            return setPos(x + facing.getXOffset() * n, y + facing.getYOffset() * n, z + facing.getZOffset() * n);
        }

        public void setY(int y) {
            this.y = y;
        }

        @Override
        public BlockPos toImmutable() {
            return new BlockPos(this);
        }
    }

    public static final class PooledMutableBlockPos extends MutableBlockPos {
        private static final List<PooledMutableBlockPos> POOL = new ArrayList<>();

        private PooledMutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public static PooledMutableBlockPos retain() {
            return retain(0, 0, 0);
        }

        public static PooledMutableBlockPos retain(double x, double y, double z) {
            return retain(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
        }

        public static PooledMutableBlockPos retain(int x, int y, int z) {
            synchronized (POOL) {
                if (!POOL.isEmpty()) {
                    return POOL.remove(POOL.size() - 1).setPos(x, y, z);
                }
            }
            return new PooledMutableBlockPos(x, y, z);
        }

        public void release() {
            synchronized (POOL) {
                if (POOL.size() < 100) {
                    POOL.add(this);
                }
            }
        }

        @Override
        public PooledMutableBlockPos setPos(int x, int y, int z) {
            super.setPos(x, y, z);
            return this;
        }
    }
}
