// Stand-in for the game's FallingBlock3 (host class missing from the first commit).
package app.render;

public abstract class FallingBlock3 extends Entity {
    private BlockState fallingBlockState;

    public FallingBlock3(World world) {
        super(world);
    }

    public BlockState getFallingBlockState() {
        return this.fallingBlockState;
    }

    public World getWorld() {
        return this.world;
    }
}
