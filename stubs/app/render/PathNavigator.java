// Stand-in for the game's PathNavigator (host class missing from the first commit).
package app.render;

public abstract class PathNavigator {
    protected final MobEntity mob;
    protected final World world;
    protected Path currentPath;
    protected double speed;
    private boolean canFloat;
    private boolean canOpenDoors;
    private boolean canEnterDoors = true;

    public PathNavigator(MobEntity mob, World world) {
        this.mob = mob;
        this.world = world;
    }

    public NodeProcessor getNodeProcessor() {
        return null;
    }

    public Path getPath() {
        return this.currentPath;
    }

    public boolean setPath(Path path, double speed) {
        this.currentPath = path;
        this.speed = speed;
        return path != null;
    }

    public Path getPathToXYZ(double x, double y, double z) {
        return this.getPathToPos(new BlockPos(x, y, z));
    }

    /** A straight line to the block: its one point, which the mob walks to. */
    public Path getPathToPos(BlockPos pos) {
        return new Path(new PathPoint[]{new PathPoint(pos.getX(), pos.getY(), pos.getZ())});
    }

    public Path getPathToEntity(Entity entity) {
        return this.getPathToPos(new BlockPos(entity));
    }

    public boolean tryMoveToXYZ(double x, double y, double z, double speed) {
        return this.setPath(this.getPathToXYZ(x, y, z), speed);
    }

    public boolean moveToEntity(Entity entity, double speed) {
        return this.setPath(this.getPathToEntity(entity), speed);
    }

    public boolean isDone() {
        return this.currentPath == null || this.currentPath.isFinished();
    }

    public void stop() {
        this.currentPath = null;
    }

    /** Each tick the mob heads for the middle of the path's current block, and on to the next once it stands over it. */
    public void onUpdateNavigation() {
        if (this.isDone()) {
            return;
        }
        Vec3d point = this.currentPath.getCurrentPosition();
        double dx = point.x + 0.5D - this.mob.posX;
        double dz = point.z + 0.5D - this.mob.posZ;
        if (dx * dx + dz * dz < 0.25D) {
            this.currentPath.incrementPathIndex();
            if (this.isDone()) {
                return;
            }
            point = this.currentPath.getCurrentPosition();
        }
        this.mob.getMoveControl().setMoveTo(point.x + 0.5D, point.y, point.z + 0.5D, this.speed);
    }

    /** The block lets the mob in and the one below holds it up. */
    public boolean canEntityStandOnPos(BlockPos pos) {
        return !this.world.getBlockState(pos).getMaterial().isSolid() && this.world.getBlockState(pos.down()).getMaterial().isSolid();
    }

    public void setCanFloat(boolean canFloat) {
        this.canFloat = canFloat;
    }

    public void setCanOpenDoors(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }

    public void setEnterDoors(boolean canEnterDoors) {
        this.canEnterDoors = canEnterDoors;
    }

    public boolean getEnterDoors() {
        return this.canEnterDoors;
    }
}
