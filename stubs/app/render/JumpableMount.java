// Stand-in for the game's JumpableMount (host class missing from the first commit).
package app.render;

public interface JumpableMount {
    boolean canJump();

    void setJumpPower(int jumpPower);
}
