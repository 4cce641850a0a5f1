// Stand-in for the game's Vec3d, an immutable 3D double vector (host class missing from the first commit).
package app.render;

public class Vec3d {
    public static final Vec3d ZERO = new Vec3d(0.0D, 0.0D, 0.0D);
    public double x;
    public double y;
    public double z;

    public Vec3d(double x, double y, double z) {
        this.x = x == -0.0D ? 0.0D : x;
        this.y = y == -0.0D ? 0.0D : y;
        this.z = z == -0.0D ? 0.0D : z;
    }

    public Vec3d(Vec3i v) {
        this(v.x, v.y, v.z);
    }

    public Vec3d(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ());
    }

    public static Vec3d fromPitchYaw(float pitch, float yaw) {
        float cy = MathHelper.cos(-yaw * 0.017453292F - (float) Math.PI);
        float sy = MathHelper.sin(-yaw * 0.017453292F - (float) Math.PI);
        float cp = -MathHelper.cos(-pitch * 0.017453292F);
        float sp = MathHelper.sin(-pitch * 0.017453292F);
        return new Vec3d(sy * cp, sp, cy * cp);
    }

    public static Vec3d fromPitchYaw(PitchYaw rotation) {
        return fromPitchYaw(rotation.pitch, rotation.yaw);
    }

    public Vec3d add(Vec3d v) {
        return add(v.x, v.y, v.z);
    }

    public Vec3d add(double dx, double dy, double dz) {
        return new Vec3d(x + dx, y + dy, z + dz);
    }

    public Vec3d subtract(Vec3d v) {
        return subtract(v.x, v.y, v.z);
    }

    public Vec3d subtract(double dx, double dy, double dz) {
        return add(-dx, -dy, -dz);
    }

    public Vec3d scale(double factor) {
        return new Vec3d(x * factor, y * factor, z * factor);
    }

    public double dotProduct(Vec3d v) {
        return x * v.x + y * v.y + z * v.z;
    }

    public Vec3d crossProduct(Vec3d v) {
        return new Vec3d(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
    }

    public double lengthSquared() {
        return x * x + y * y + z * z;
    }

    public double length() {
        return Math.sqrt(lengthSquared());
    }

    public Vec3d normalize() {
        double len = length();
        return len < 1.0E-4D ? ZERO : new Vec3d(x / len, y / len, z / len);
    }

    public double squareDistanceTo(double px, double py, double pz) {
        double dx = px - x, dy = py - y, dz = pz - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double squareDistanceTo(Vec3d v) {
        return squareDistanceTo(v.x, v.y, v.z);
    }

    public double distanceTo(Vec3d v) {
        return Math.sqrt(squareDistanceTo(v));
    }

    public Vec3d rotatePitch(float angle) {
        float c = MathHelper.cos(angle), s = MathHelper.sin(angle);
        return new Vec3d(x, y * c + z * s, z * c - y * s);
    }

    public Vec3d rotateYaw(float angle) {
        float c = MathHelper.cos(angle), s = MathHelper.sin(angle);
        return new Vec3d(x * c + z * s, y, z * c - x * s);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vec3d)) {
            return false;
        }
        Vec3d v = (Vec3d) o;
        return Double.compare(v.x, x) == 0 && Double.compare(v.y, y) == 0 && Double.compare(v.z, z) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(x, y, z);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
