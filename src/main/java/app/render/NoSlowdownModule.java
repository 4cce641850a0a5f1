package app.render;

public class NoSlowdownModule {
}
