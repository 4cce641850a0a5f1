// Stand-in for the game's SoundEvent, a named sound (host class missing from the first commit).
package app.render;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation getLocation() {
        return this.location;
    }
}
