// Stand-in for the game's movement input of a player: keys held and the strafe/forward amounts (host class missing from the first commit).
package app.render;

public class PlayerInfo2 {
    public boolean jump;
    public boolean sneak;
    public boolean sprinting;
    public boolean dismounting;
    public float moveStrafe;
    public float moveForward;
    public boolean forwardKeyDown;
    public boolean backKeyDown;
    public boolean leftKeyDown;
    public boolean rightKeyDown;

    public void updatePlayerMoveState() {
    }

    public MoveVector getMoveVector() {
        return new MoveVector(this.moveStrafe, this.moveForward);
    }

    public float getSideways() {
        return this.moveStrafe;
    }

    public float getForward() {
        return this.moveForward;
    }
}
