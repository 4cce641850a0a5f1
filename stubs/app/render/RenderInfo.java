// Stand-in for the game's render options handed to the entity render dispatcher (host class missing from the first commit).
package app.render;

public class RenderInfo {
    public int thirdPersonView;
    public boolean entityShadows = true;
    public float handScale = 100.0F;
}
