// Stand-in for the game's Cow (host class missing from the first commit).
package app.render;

public abstract class Cow extends BreedingAnimal {
    public Cow(World world) {
        super(world);
    }
}
