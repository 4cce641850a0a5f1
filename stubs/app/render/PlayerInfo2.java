// Stand-in for the game's movement input of a player: keys held and the strafe/forward amounts (host class missing from the first commit).
package app.render;

public class PlayerInfo2 {
    public boolean jumping;
    public boolean sneaking;
    public boolean sprinting;
    public boolean dismounting;
    public float sideways;
    public float forward;

    public float getSideways() {
        return this.sideways;
    }

    public float getForward() {
        return this.forward;
    }
}
