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

    /**
     * Reads the held movement keys; sneaking slows the walk to 30%. An open screen takes the keys,
     * unless GuiFix is on and it is not the chat.
     */
    public void updatePlayerMoveState() {
        Minecraft2 mc = Minecraft2.getInstance();
        Options options = mc.gameSettings;
        boolean keysMove = mc.currentScreen == null || Client.instance.moduleManager.guiFixModule.isEnabled() && !(mc.currentScreen instanceof ChatInputScreen);
        this.forwardKeyDown = keysMove && options.keyForward.isKeyDown();
        this.backKeyDown = keysMove && options.keyBack.isKeyDown();
        this.leftKeyDown = keysMove && options.keyLeft.isKeyDown();
        this.rightKeyDown = keysMove && options.keyRight.isKeyDown();
        this.moveForward = (this.forwardKeyDown ? 1.0F : 0.0F) - (this.backKeyDown ? 1.0F : 0.0F);
        this.moveStrafe = (this.leftKeyDown ? 1.0F : 0.0F) - (this.rightKeyDown ? 1.0F : 0.0F);
        this.jump = keysMove && options.jumpKey.isKeyDown();
        this.sneak = keysMove && options.sneakKey.isKeyDown();
        if (this.sneak) {
            this.moveStrafe *= 0.3F;
            this.moveForward *= 0.3F;
        }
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
