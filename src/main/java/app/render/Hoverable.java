package app.render;

public interface Hoverable {
    boolean isMouseOver(float mouseX, float mouseY, float height);
}
