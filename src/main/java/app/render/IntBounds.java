package app.render;

import java.io.Serializable;

/**
 * Specific class of bounds that have int coordinates.
 */
public class IntBounds extends Rect implements Serializable {
    static final long SERIAL_VERSION = 620124780244617983L;

    /**
     * All constructors delegate to Rect; this class adds only the int signatures and
     * serializability.
     */
    public IntBounds(int x1, int y1, int x2, int y2) {
        super(x1, y1, x2, y2);
    }

    public IntBounds(int[] bounds) {
        super(bounds);
    }

    public IntBounds(Rect other) {
        super(other);
    }

    public IntBounds() {
        super();
    }

}
