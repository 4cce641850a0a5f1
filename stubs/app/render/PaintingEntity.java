// Stand-in for the game's PaintingEntity (host class missing from the first commit).
package app.render;

public abstract class PaintingEntity extends HangingEntity {
    public Variant variant;

    public PaintingEntity(World world) {
        super(world);
    }

    public static class Variant {
        public final int width;
        public final int height;
        public final int offsetX;
        public final int offsetY;

        public Variant(int width, int height, int offsetX, int offsetY) {
            this.width = width;
            this.height = height;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}
