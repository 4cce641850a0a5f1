/*
 * Latches a jump request: setJump marks it, and updateJump hands the flag to the mob and clears
 * it, so each request lasts one update.
 */
package app.render;

public class JumpHelper {
    private final MobEntity mob;
    protected boolean jumping;

    public JumpHelper(MobEntity mob) {
        this.mob = mob;
    }

    public void setJump() {
        this.jumping = true;
    }

    public void updateJump() {
        this.mob.setJumping(this.jumping);
        this.jumping = false;
    }
}
