// Stand-in for the game's RabbitEntity (host class missing from the first commit).
package app.render;

public abstract class RabbitEntity extends BreedingAnimal {
    public RabbitEntity(World world) {
        super(world);
    }
}
