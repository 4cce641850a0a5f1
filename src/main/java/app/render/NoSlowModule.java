package app.render;

public class NoSlowModule {
}
