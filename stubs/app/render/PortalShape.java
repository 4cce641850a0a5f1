// Stand-in for the game's PortalShape, the frame of a nether portal found around a block (host class missing from the first commit).
package app.render;

public class PortalShape {
    private final BlockPos lowerCorner;
    private final EnumFacing direction;
    private final int width;
    private final int height;

    public PortalShape(BlockPos lowerCorner, EnumFacing direction, int width, int height) {
        this.lowerCorner = lowerCorner;
        this.direction = direction;
        this.width = width;
        this.height = height;
    }

    public BlockPos getLowerCorner() {
        return this.lowerCorner;
    }

    public EnumFacing getDirection() {
        return this.direction;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
