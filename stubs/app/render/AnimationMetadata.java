// Stand-in for the game's AnimationMetadata (host class missing from the first commit): the animation section of a texture.
package app.render;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AnimationMetadata {
    private final List<AnimationFrame> frames;
    private final int frameWidth;
    private final int frameHeight;
    private final int frameTime;
    private final boolean interpolate;

    public AnimationMetadata(List<AnimationFrame> frames, int frameWidth, int frameHeight, int frameTime, boolean interpolate) {
        this.frames = frames;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.frameTime = frameTime;
        this.interpolate = interpolate;
    }

    public int getFrameListSize() {
        return this.frames.size();
    }

    public int getFrameTime() {
        return this.frameTime;
    }

    public boolean isInterpolate() {
        return this.interpolate;
    }

    public int getFrameIndexAt(int index) {
        return this.frames.get(index).getFrameIndex();
    }

    public int getFrameTimeAt(int index) {
        int time = this.frames.get(index).getFrameTime();
        return time < 0 ? this.frameTime : time;
    }

    public Set<Integer> getFrameIndexSet() {
        Set<Integer> set = new LinkedHashSet<>();
        for (AnimationFrame frame : this.frames) {
            set.add(frame.getFrameIndex());
        }
        return set;
    }
}
