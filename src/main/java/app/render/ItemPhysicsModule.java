package app.render;

public class ItemPhysicsModule {
}
