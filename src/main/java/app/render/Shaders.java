package app.render;

public class Shaders {
    public static final ShaderProgram roundedRect = new ShaderProgram("rounded_rect");
}
