// Stand-in for the game's IllusionerEntity (host class missing from the first commit).
package app.render;

public abstract class IllusionerEntity extends SpellcastingIllager {
    public IllusionerEntity(World world) {
        super(world);
    }

    public boolean hasImages() {
        return false;
    }
}
