// Stand-in for the game's StructureBlockEntity, the structure block's block entity (host class missing from the first commit).
package app.render;

public class StructureBlockEntity extends TileEntity {
    private BlockPos position = new BlockPos(0, 1, 0);
    private BlockPos size = BlockPos.ORIGIN;
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private StructureMode mode = StructureMode.DATA;
    private boolean showAir;
    private boolean showBoundingBox = true;

    public StructureMode getMode() {
        return this.mode;
    }

    public BlockPos getPosition() {
        return this.position;
    }

    public BlockPos getSize() {
        return this.size;
    }

    public Mirror getMirror() {
        return this.mirror;
    }

    public Rotation getRotation() {
        return this.rotation;
    }

    public boolean isShowAir() {
        return this.showAir;
    }

    public boolean isShowBoundingBox() {
        return this.showBoundingBox;
    }

    public enum StructureMode {
        SAVE,
        LOAD,
        CORNER,
        DATA
    }
}
