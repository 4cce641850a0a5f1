// Stand-in for the game's RootsFeature, a world-generation feature of the mushroom biome (host class missing from the first commit).
package app.render;

import java.util.Random;

public class RootsFeature extends Feature {
    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        return false;
    }
}
