// Stand-in for the game's VaoBinder (host class missing from the first commit): the hooks of a shader pipeline; no shader
// pack is loaded, so they do nothing.
package app.render;

public class VaoBinder {
    public static void bind() {
    }

    public static void unbind() {
    }

    public static void setupArrayPointers() {
    }

    public static boolean renderShader(FacingTile tile, double x, double y, double z, float partialTicks, int destroyStage, float offset) {
        return false;
    }
}
