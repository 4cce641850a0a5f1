// Stand-in for the game's SpawnPlacer, the spawn-area feature placed while a new world finds its spawn (host class missing from the first commit).
package app.render;

import java.util.Random;

public class SpawnPlacer extends Feature {
    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        return this.tryPlace(world, rand, pos);
    }

    public boolean tryPlace(World world, Random rand, BlockPos pos) {
        return false;
    }
}
