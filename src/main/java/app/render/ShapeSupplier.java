package app.render;

public interface ShapeSupplier {
}
