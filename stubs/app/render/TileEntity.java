// Stand-in for the game's TileEntity, the base of all block entities (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public abstract class TileEntity {
    @Nullable
    protected World world;
    protected BlockPos pos = BlockPos.ORIGIN;
    protected boolean tileEntityInvalid;
    private int blockMetadata = -1;
    @Nullable
    protected Block blockType;

    @Nullable
    public World getWorld() {
        return this.world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    protected void setWorldCreate(World world) {
    }

    public boolean hasWorld() {
        return this.world != null;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public void setPos(BlockPos pos) {
        this.pos = pos.toImmutable();
    }

    public void readFromNBT(CompoundTag compound) {
        this.pos = new BlockPos(compound.getInteger("x"), compound.getInteger("y"), compound.getInteger("z"));
    }

    public CompoundTag writeToNBT(CompoundTag compound) {
        compound.setInteger("x", this.pos.getX());
        compound.setInteger("y", this.pos.getY());
        compound.setInteger("z", this.pos.getZ());
        return compound;
    }

    @Nullable
    public BlockActionPacket getUpdatePacket() {
        return null;
    }

    public CompoundTag getUpdateTag() {
        return this.writeToNBT(new CompoundTag());
    }

    public boolean receiveClientEvent(int id, int type) {
        return false;
    }

    public void markDirty() {
    }

    public boolean isInvalid() {
        return this.tileEntityInvalid;
    }

    public void invalidate() {
        this.tileEntityInvalid = true;
    }

    public void validate() {
        this.tileEntityInvalid = false;
    }

    public void onLoad() {
    }

    public void onChunkUnload() {
    }

    public void updateContainer() {
        this.blockType = null;
        this.blockMetadata = -1;
    }

    public Block getBlockType() {
        if (this.blockType == null && this.world != null) {
            this.blockType = this.world.getBlockState(this.pos).getBlock();
        }
        return this.blockType;
    }

    public int getBlockMetadata() {
        if (this.blockMetadata == -1 && this.world != null) {
            BlockState state = this.world.getBlockState(this.pos);
            this.blockMetadata = state.getBlock().getMetaFromState(state);
        }
        return this.blockMetadata;
    }

    public double distanceSqTo(double x, double y, double z) {
        double dx = this.pos.getX() + 0.5D - x;
        double dy = this.pos.getY() + 0.5D - y;
        double dz = this.pos.getZ() + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getMaxRenderDistanceSquared() {
        return 4096.0D;
    }

    public boolean shouldRefresh() {
        return false;
    }

    public void withMirror(Mirror mirror) {
    }

    public void withRotation(Rotation rotation) {
    }

    public void addInfoToCrashReport(CrashReportCategory category) {
    }
}
