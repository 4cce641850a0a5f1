// Stand-in for the game's PlacementSettings, how a structure template is placed (host class missing from the first commit).
package app.render;

import java.util.Random;
import javax.annotation.Nullable;

public class PlacementSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private boolean ignoreEntities;
    @Nullable
    private Block replacedBlock;
    @Nullable
    private IntBounds2 boundingBox;
    private boolean ignoreStructureVoid = true;
    @Nullable
    private Random random;

    public Mirror getMirror() {
        return this.mirror;
    }

    public Rotation getRotation() {
        return this.rotation;
    }

    public boolean isIgnoreEntities() {
        return this.ignoreEntities;
    }

    @Nullable
    public Block getReplacedBlock() {
        return this.replacedBlock;
    }

    @Nullable
    public IntBounds2 getBoundingBox() {
        return this.boundingBox;
    }

    public boolean isIgnoreStructureVoid() {
        return this.ignoreStructureVoid;
    }

    public void resetRandom() {
        this.random = null;
    }
}
