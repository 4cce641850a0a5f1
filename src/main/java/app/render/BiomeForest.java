/*
 * Configures a forest biome in one of four variants, and each override branches on the stored
 * ForestType to tune tree density, spawns, tree and flower choice, and grass tint. decorate places
 * the roofed 4x4 tree grid first, then double-plant flowers, then runs the parent decorator.
 */
package app.render;

import java.util.Random;

public class BiomeForest extends Biome
{
	protected static final BirchTreeFeature tallBirchGen = new BirchTreeFeature( false, true );
	protected static final BirchTreeFeature birchGen = new BirchTreeFeature( false, false );
	protected static final DarkOakTreeFeature roofedTreeGen = new DarkOakTreeFeature( false );
	private final ForestType type;

	public BiomeForest( final ForestType forestType, final BiomeType biomeType ) {
		super( biomeType );
		this.type = forestType;
		this.decorator.treesPerChunk = 10;
		this.decorator.grassPerChunk = 2;

		if (this.type == ForestType.FLOWER) {
			this.decorator.treesPerChunk = 6;
			this.decorator.flowersPerChunk = 100;
			this.decorator.grassPerChunk = 1;
			this.spawnableCreatureList.add( new Biome.SpawnListEntry( RabbitEntity.class, 4, 2, 3 ) );
		}

		if (this.type == ForestType.NORMAL) {
			this.spawnableCreatureList.add( new Biome.SpawnListEntry( Wolf.class, 5, 4, 4 ) );
		}
		if (this.type == ForestType.ROOFED) {
			// Roofed forests get a negative per-chunk tree count here, and their trees come from
			// generateRoofedTrees in decorate.
			this.decorator.treesPerChunk = -999;
		}
	}

	@Override
	public AbstractTreeFeature getRandomTreeFeature( final Random rand ) {
		// Roofed forests take dark oak when nextInt(3) is 1 or 2, two times in three; the rest
		// fall through below.
		if (this.type == ForestType.ROOFED && rand.nextInt( 3 ) > 0) {
			return BiomeForest.roofedTreeGen;
		}

		// Outside BIRCH, four picks in five are oak, one in ten of them the big tree; every other
		// case gets short birch, so BIRCH always returns birchGen here.
		return this.type != ForestType.BIRCH && rand.nextInt( 5 ) != 0 ? (rand.nextInt( 10 ) == 0 ? bigTreeFeature : normalTreeFeature) : BiomeForest.birchGen;
	}

	@Override
	public BlockFlower.FlowerType pickFlower( final Random rand, final BlockPos blockPosition ) {
		if (this.type == ForestType.FLOWER) {
			// pick the flower type from noise so flowers form patches
			final double d0 = MathHelper.clamp( (1.0D + flowerNoise.getValue( blockPosition.getX() / 48.0D, blockPosition.getZ() / 48.0D )) / 2.0D, 0.0D, 0.9999D );
			// Shifting by one, halving and clamping below 1 keeps the index inside the array: a
			// noise value of 0 gives 0.5, the middle flower type.
			BlockFlower.FlowerType flowerType = BlockFlower.FlowerType.values()[(int) (d0 * BlockFlower.FlowerType.values().length)];
			return flowerType == BlockFlower.FlowerType.BLUE_ORCHID ? BlockFlower.FlowerType.POPPY : flowerType;
		} else {
			return super.pickFlower( rand, blockPosition );
		}

	}

	@Override
	public void decorate( final World world, final Random rand, final BlockPos blockPosition ) {
		if (this.type == ForestType.ROOFED) {
			this.generateRoofedTrees( world, rand, blockPosition );
		}
		// Yields -3 to 1 flowers, so other forests usually place none because a negative count
		// skips the loop; FLOWER raises the range to -1 to 3.
		int flowerCount = rand.nextInt( 5 ) - 3;
		if (this.type == ForestType.FLOWER) {
			flowerCount += 2;
		}
		this.generateFlowers( world, rand, blockPosition, flowerCount );
		super.decorate( world, rand, blockPosition );
	}

	protected void generateRoofedTrees( final World world, final Random rand, final BlockPos pos ) {
		for (int gridX = 0; gridX < 4; ++gridX) {
			for (int gridZ = 0; gridZ < 4; ++gridZ) {
				// Each cell lands 9 to 23 blocks in on each axis, for example gridX 0 gives 9 to
				// 11 and gridX 3 gives 21 to 23.
				final BlockPos blockpos1 = world.getHeight( pos.add( gridX * 4 + 1 + 8 + rand.nextInt( 3 ), 0, gridZ * 4 + 1 + 8 + rand.nextInt( 3 ) ) );

				if (rand.nextInt( 20 ) == 0) {
					final BigMushroomFeature mushroomFeature = new BigMushroomFeature();
					mushroomFeature.generate( world, rand, blockpos1 );
				} else {
					final AbstractTreeFeature worldgenabstracttree = this.getRandomTreeFeature( rand );
					worldgenabstracttree.setDecorationDefaults();

					if (worldgenabstracttree.generate( world, rand, blockpos1 )) {
						worldgenabstracttree.postProcess( world, rand, blockpos1 );
					}
				}
			}
		}
	}

	protected void generateFlowers( final World world, final Random rand, final BlockPos pos, final int count ) {
		for (int flowerIndex = 0; flowerIndex < count; ++flowerIndex) {
			final int plantChoice = rand.nextInt( 3 );

			if (plantChoice == 0) {
				flowerGen.setPlantType( DoublePlant.Type.SYRINGA );
			} else if (plantChoice == 1) {
				flowerGen.setPlantType( DoublePlant.Type.ROSE );
			} else if (plantChoice == 2) {
				flowerGen.setPlantType( DoublePlant.Type.PAEONIA );
			}

			// up to five attempts per flower
			for (int attempt = 0; attempt < 5; ++attempt) {
				final int offsetX = rand.nextInt( 16 ) + 8;
				final int offsetZ = rand.nextInt( 16 ) + 8;
				final int y = rand.nextInt( world.getHeight( pos.add( offsetX, 0, offsetZ ) ).getY() + 32 );

				if (flowerGen.generate( world, rand, new BlockPos( pos.getX() + offsetX, y, pos.getZ() + offsetZ ) )) {
					break;
				}
			}
		}
	}

	@Override
	public Class <? extends Biome> getBiomeClass() {
		// All variants, the birch subclass included, report BiomeForest as their class.
		return BiomeForest.class;
	}

	@Override
	public int getGrassColor( final BlockPos blockPosition ) {
		final int grassColor = super.getGrassColor( blockPosition );
		// Because + binds before >>, ROOFED averages each colour channel with the constant's;
		// clearing every channel's low bit first stops halving from carrying between channels.
		return this.type == ForestType.ROOFED ? (grassColor & 0xFEFEFE) + 2634762 >> 1 : grassColor;
	}

	public enum ForestType
	{
		NORMAL,
		FLOWER,
		BIRCH,
		ROOFED;

		ForestType() {
		}
	}
}
