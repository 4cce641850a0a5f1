package app.render;

/**
 * Reports itself as liquid, non-solid and non-blocking, so isOpaque() is always false. It also
 * requires a tool and is destroyed when pushed.
 */
public class FragileBlock extends Block2 {

    public FragileBlock(MapColor color) {
        super(color);
        setRequiresTool();
        setDestroyOnPush();
    }

    @Override
    public boolean isLiquid() {
        return true;
    }

    @Override
    public boolean blocksMovement() {
        return false;
    }

    @Override
    public boolean isSolid() {
        return false;
    }
}
