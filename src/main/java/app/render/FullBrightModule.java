package app.render;

public class FullBrightModule {
}
