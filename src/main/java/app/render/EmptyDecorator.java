/*
 * Overrides decorate with an empty body, so calling it changes nothing.
 */
package app.render;

import java.util.Random;

public class EmptyDecorator extends BiomeDecorator
{
	@Override
	public void decorate( World world, Random random, Biome biome, BlockPos pos ) {
	}
}
