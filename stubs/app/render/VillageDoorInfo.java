// Stand-in for the game's VillageDoorInfo, one door of a village (host class missing from the first commit).
package app.render;

public class VillageDoorInfo {
    private final BlockPos doorBlockPos;
    private final BlockPos insideBlock;
    private int doorOpeningRestrictionCounter;
    private boolean isDetachedFromVillageFlag;

    public VillageDoorInfo(BlockPos pos, BlockPos insideBlock) {
        this.doorBlockPos = pos;
        this.insideBlock = insideBlock;
    }

    public BlockPos getDoorPos() {
        return this.doorBlockPos;
    }

    public BlockPos getInsideDoorPos() {
        return this.insideBlock;
    }

    public int getDistanceSquaredToDoor(BlockPos pos) {
        return (int) pos.distanceSq(this.doorBlockPos);
    }

    public int getDistanceSquared(int x, int y, int z) {
        return (int) this.doorBlockPos.distanceSq(x, y, z);
    }

    public boolean containsPos(BlockPos pos) {
        return this.doorBlockPos.equals(pos);
    }

    public void incrementDoorOpeningRestrictionCounter() {
        ++this.doorOpeningRestrictionCounter;
    }

    public boolean isDetachedFromVillage() {
        return this.isDetachedFromVillageFlag;
    }
}
