package app.render;

public class SkyWarsModule {
}
