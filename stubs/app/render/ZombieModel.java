// Stand-in for the game's ZombieModel (host class missing from the first commit): the humanoid zombie model.
package app.render;

public class ZombieModel extends BipedModel {
    public ZombieModel() {
        this(0.0F, false);
    }

    public ZombieModel(float modelSize, boolean armor) {
        super(modelSize);
    }
}
