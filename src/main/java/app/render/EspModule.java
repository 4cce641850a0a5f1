package app.render;

public class EspModule {
}
