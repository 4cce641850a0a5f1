// Stand-in for the game's Chicken (host class missing from the first commit).
package app.render;

public class Chicken extends BreedingAnimal {
    private boolean chickenJockey;

    public Chicken(World world) {
        super(world);
    }

    public void setChickenJockey(boolean chickenJockey) {
        this.chickenJockey = chickenJockey;
    }
}
