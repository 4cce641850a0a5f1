/*
 * Builds a bare dirt biome with CarryingTeleporter as its sole spawn and ShuffledPosDecorator for
 * decoration.
 */
package app.render;

public class BiomeBarren extends Biome
{
	public BiomeBarren( BiomeType biomeType ) {
		super( biomeType );
		// Emptying all four inherited lists leaves the entry added below as the only spawn.
		this.spawnableMonsterList.clear();
		this.spawnableCreatureList.clear();
		this.spawnableWaterCreatureList.clear();
		this.spawnableCaveCreatureList.clear();

		this.spawnableMonsterList.add( new Biome.SpawnListEntry( CarryingTeleporter.class, 10, 4, 4 ) );

		this.topBlock = Blocks.dirt.getDefaultState();
		this.fillerBlock = Blocks.dirt.getDefaultState();

		this.decorator = new ShuffledPosDecorator();
	}

	@Override
	public int getTemperatureOffset( final float temp ) {
		return 0;
	}

}
