// Stand-in for the game's BeamRenderer (host class missing from the first commit): the beacon-style beam. It draws nothing.
package app.render;

public class BeamRenderer {
    public static void renderBeam(double x, double y, double z, float partialTicks, float textureScale, long totalWorldTime, int yOffset, int height, float[] colors, double beamRadius, double glowRadius) {
    }
}
