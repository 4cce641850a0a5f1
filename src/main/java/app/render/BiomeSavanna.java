/*
 * Builds a biome with no decoration, since EmptyDecorator does nothing, whose only spawns are four
 * monsters weighted ghast 50, zombie pigman 100, FireJumper 2 and CarryingTeleporter 1.
 */
package app.render;

public class BiomeSavanna extends Biome
{
	public BiomeSavanna( BiomeType biomeType ) {
		super( biomeType );

		this.spawnableMonsterList.clear();
		this.spawnableCreatureList.clear();
		this.spawnableWaterCreatureList.clear();
		this.spawnableCaveCreatureList.clear();

		this.spawnableMonsterList.add( new Biome.SpawnListEntry( GhastEntity.class, 50, 4, 4 ) );
		this.spawnableMonsterList.add( new Biome.SpawnListEntry( ZombiePigmanEntity.class, 100, 4, 4 ) );
		this.spawnableMonsterList.add( new Biome.SpawnListEntry( FireJumper.class, 2, 4, 4 ) );
		this.spawnableMonsterList.add( new Biome.SpawnListEntry( CarryingTeleporter.class, 1, 4, 4 ) );

		this.decorator = new EmptyDecorator();
	}

}
