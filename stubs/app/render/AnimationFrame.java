// Stand-in for the game's AnimationFrame (host class missing from the first commit): one frame of a texture animation.
package app.render;

public class AnimationFrame {
    private final int frameIndex;
    private final int frameTime;

    public AnimationFrame(int frameIndex, int frameTime) {
        this.frameIndex = frameIndex;
        this.frameTime = frameTime;
    }

    public int getFrameIndex() {
        return this.frameIndex;
    }

    public int getFrameTime() {
        return this.frameTime;
    }
}
