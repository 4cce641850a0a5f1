// Stand-in for the game's BigMushroomFeature, the huge mushroom feature (host class missing from the first commit).
package app.render;

import java.util.Random;

public class BigMushroomFeature extends Feature {
    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        return false;
    }
}
