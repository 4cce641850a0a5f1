package app.render;

public class DebugModule {
}
