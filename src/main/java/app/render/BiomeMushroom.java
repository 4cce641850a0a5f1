/*
 * Sets up a sandy biome with dense mushrooms, reeds and dead bushes, no trees, rabbits as the only
 * creature, and husks weighted well above zombies. decorate adds rare extras after the parent
 * decorator.
 */
package app.render;

import java.util.Iterator;
import java.util.Random;

public class BiomeMushroom extends Biome
{
	public BiomeMushroom(final BiomeType biomeType) {
		super(biomeType);

		this.spawnableCreatureList.clear();
		this.topBlock = Blocks.sand.getDefaultState();
		this.fillerBlock = Blocks.sand.getDefaultState();
		this.decorator.treesPerChunk = -999;
		this.decorator.deadBushPerChunk = 2;
		this.decorator.mushroomsPerChunk = 50;
		this.decorator.reedsPerChunk = 10;

		this.spawnableCreatureList.clear();
		this.spawnableCreatureList.add(new SpawnListEntry(RabbitEntity.class, 4, 2, 3));

		// drop the inherited zombie entries so they can be re-added with this biome's weights
		final Iterator iterator = this.spawnableMonsterList.iterator();
		while (iterator.hasNext()) {
			final SpawnListEntry spawnlistentry = (SpawnListEntry) iterator.next();

			if (spawnlistentry.entityClass == ZombieEntity.class || spawnlistentry.entityClass == ZombieVillager.class) {
				iterator.remove();
			}
		}
		// Re-added weights are zombie 19, zombie villager 1 and husk 80, so husks take 80 of these
		// 100.
		this.spawnableMonsterList.add(new Biome.SpawnListEntry(ZombieEntity.class, 19, 4, 4));
		this.spawnableMonsterList.add(new Biome.SpawnListEntry(ZombieVillager.class, 1, 1, 1));
		this.spawnableMonsterList.add(new Biome.SpawnListEntry(HuskEntity.class, 80, 4, 4));
	}

	/**
	 * Decorate this biome.
	 */
	@Override
	public void decorate( final World world, final Random rand, final BlockPos pos ) {
		super.decorate( world, rand, pos );

		// About one chunk in a thousand gets a big mushroom, placed one block above the surface at
		// x and z of 8 to 23.
		if (rand.nextInt( 1000 ) == 0) {
			final int j = rand.nextInt( 16 ) + 8;
			final int k = rand.nextInt( 16 ) + 8;

			BlockPos blockpos1 = world.getHeight( pos.add( j, 0, k ) ).up();
			final BigMushroomFeature bigmrg = new BigMushroomFeature();
			bigmrg.generate( world, rand, blockpos1 );
		}

		// Independently, one chunk in 64 gets roots generated at the chunk origin.
		if (rand.nextInt( 64 ) == 0) {
			final RootsFeature rootsgen = new RootsFeature();
			rootsgen.generate( world, rand, pos );
		}

	}


}
