package app.render;

public interface DropMarker {
}
