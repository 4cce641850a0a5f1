// Stand-in for the game's LightUtil (host class missing from the first commit): the corrected-lighting hook, off here.
package app.render;

public class LightUtil {
    public static int getCombinedLight(BlockPos pos, int combinedLight) {
        return combinedLight;
    }
}
