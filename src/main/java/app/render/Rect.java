package app.render;

/**
 * Rectangle given by its corner and size; edges count as inside.
 */
public class Rect {
    private float x;
    private float y;
    private float width;
    private float height;

    public Rect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rect(int[] bounds) {
        this(bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    public Rect(Rect other) {
        this(other.x, other.y, other.width, other.height);
    }

    public Rect() {
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public boolean contains(float pointX, float pointY) {
        return pointX >= this.x && pointX <= this.x + this.width && pointY >= this.y && pointY <= this.y + this.height;
    }

    public boolean intersects(Rect other) {
        return this.x < other.x + other.width && other.x < this.x + this.width && this.y < other.y + other.height && other.y < this.y + this.height;
    }
}
