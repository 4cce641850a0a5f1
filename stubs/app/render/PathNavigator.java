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

    public Path getPathToPos(BlockPos pos) {
        return null;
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

    public void onUpdateNavigation() {
    }

    public boolean canEntityStandOnPos(BlockPos pos) {
        return true;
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
