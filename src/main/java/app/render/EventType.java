package app.render;

public interface EventType {
    String getName();
    Coords2D parseCoords(String message);
    int getScanRange();
    boolean isEnabled(AutoWay module);
}
