// Stand-in for the game's FallingBlock3 (host class missing from the first commit).
package app.render;

public abstract class FallingBlock3 extends Entity {
    private BlockState fallingBlockState;
    protected BlockPos origin = BlockPos.ORIGIN;

    public FallingBlock3(World world) {
        super(world);
    }

    public BlockState getFallingBlockState() {
        return this.fallingBlockState;
    }

    public BlockPos getOrigin() {
        return this.origin;
    }

    public World getWorld() {
        return this.world;
    }
}
