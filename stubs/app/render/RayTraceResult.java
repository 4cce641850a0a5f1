// Stand-in for the game's RayTraceResult, what a ray trace hit (host class missing from the first commit).
package app.render;

public class RayTraceResult {
    public Type typeOfHit;
    public Vec3d hitVec;
    public EnumFacing sideHit;
    public Entity entityHit;
    private BlockPos blockPos;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.typeOfHit = type;
        this.hitVec = hitVec;
        this.sideHit = side;
        this.blockPos = pos;
    }

    public RayTraceResult(Entity entity) {
        this(entity, new Vec3d(entity.posX, entity.posY, entity.posZ));
    }

    public RayTraceResult(Entity entity, Vec3d hitVec) {
        this(Type.ENTITY, hitVec, null, BlockPos.ORIGIN);
        this.entityHit = entity;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
