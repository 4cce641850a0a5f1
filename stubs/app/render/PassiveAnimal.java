// Stand-in for the game's PassiveAnimal (host class missing from the first commit).
package app.render;

public abstract class PassiveAnimal extends AgeableMob {
    public PassiveAnimal(World world) {
        super(world);
    }
}
