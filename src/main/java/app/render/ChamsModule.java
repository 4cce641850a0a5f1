package app.render;

public class ChamsModule {
}
