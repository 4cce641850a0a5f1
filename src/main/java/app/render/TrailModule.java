package app.render;

public class TrailModule {
}
