/*
 * Decorates a chunk with ores and then any spike tower that starts in it. Spike layouts come from
 * a seed-keyed cache: getPositions turns the seed into a key, the loader builds ten shuffled
 * spikes for it, and entries expire five minutes after being written.
 */
package app.render;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Lists;
import com.google.common.collect.Range;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ShuffledPosDecorator extends BiomeDecorator
{

	// spike layouts keyed by a 16-bit value derived from the world seed
	private static final LoadingCache<Long, EndSpikeGenerator.Spike[]> positionCache = CacheBuilder.newBuilder().expireAfterWrite( 5L, TimeUnit.MINUTES ).build( new ShuffledPosDecorator.PositionCacheLoader() );

	private final EndSpikeGenerator posGenerator = new EndSpikeGenerator();

	@Override
	protected void genDecorations( final Biome biome, final World world, final Random rand ) {

		this.generateOres( world, rand );

		for (final EndSpikeGenerator.Spike spike : getPositions( world )) {
			if (spike.isStartChunk( this.chunkPos )) {
				// The generator is one shared instance, so its spike is set before each generate
				// call.
				this.posGenerator.setSpike( spike );
				this.posGenerator.generate( world, rand, new BlockPos( spike.getCenterX(), 45, spike.getCenterZ() ) );
			}
		}
	}

	public static EndSpikeGenerator.Spike[] getPositions( final World world ) {
		// Keeping only the low 16 bits of the seeded Random's first long means equal seeds get the
		// same layout and different seeds can share one.
		final long key = new Random( world.getSeed() ).nextLong() & 0xFFFFL;
		return positionCache.getUnchecked( key );
	}

	static class PositionCacheLoader extends CacheLoader<Long, EndSpikeGenerator.Spike[]>
	{

		@Override
		public EndSpikeGenerator.Spike[] load( final Long key ) throws Exception {
			final List<Integer> indices = Lists.newArrayList( ContiguousSet.create( Range.closedOpen( 0, 10 ), DiscreteDomain.integers() ) );
			Collections.shuffle( indices, new Random( key ) );

			// ten spikes evenly spaced on a circle of radius 42
			final EndSpikeGenerator.Spike[] spikes = new EndSpikeGenerator.Spike[10];
			for (int i = 0; i < 10; i++) {
				final int x = (int) (42.0D * Math.cos( 2.0D * (-3.141592653589793D + 0.3141592653589793D * i) ));
				final int z = (int) (42.0D * Math.sin( 2.0D * (-3.141592653589793D + 0.3141592653589793D * i) ));
				// indices is a shuffled permutation of 0 to 9, so each k appears once: k 0 gives
				// radius 2 and height 76, k 9 gives radius 5 and height 103, and exactly two
				// spikes, k 1 and 2, are guarded.
				final int k = indices.get( i ).intValue();
				final int radius = 2 + k / 3;
				final int height = 76 + k * 3;
				final boolean guarded = k == 1 || k == 2;
				spikes[i] = new EndSpikeGenerator.Spike( x, z, radius, height, guarded );
			}
			return spikes;
		}
	}

}
