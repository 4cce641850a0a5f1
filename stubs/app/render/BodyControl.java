// Stand-in for the game's BodyControl (host class missing from the first commit).
package app.render;

public class BodyControl {
    private final MobEntity mob;

    public BodyControl(MobEntity mob) {
        this.mob = mob;
    }

    public void clearRotation() {
    }
}
