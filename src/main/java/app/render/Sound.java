/*
 * Immutable description of one sound entry: location, base volume and pitch, weight, whether it
 * names a file or an event, and a stream flag. It implements Weighted by returning itself as the
 * item, so it can sit in a SoundEventAccessor's weighted list.
 */
package app.render;

public class Sound implements Weighted {
    private final ResourceLocation location;
    private final float volume;
    private final float pitch;
    private final int weight;
    private final Type2 type;
    private final boolean stream;

    public Sound(String name, float volume, float pitch, int weight, Type2 type, boolean stream) {
        this.location = new ResourceLocation(name);
        this.volume = volume;
        this.pitch = pitch;
        this.weight = weight;
        this.type = type;
        this.stream = stream;
    }

    public ResourceLocation getLocation() {
        return this.location;
    }

    public ResourceLocation getSoundLocation() {
        // Maps the location to an audio file path in the same namespace, so path ambient/cave
        // becomes sounds/ambient/cave.ogg.
        return new ResourceLocation(this.location.getNamespace(), "sounds/" + this.location.getPath() + ".ogg");
    }

    public float getVolume() {
        return this.volume;
    }

    public float getPitch() {
        return this.pitch;
    }

    public int getWeight() {
        return this.weight;
    }

    public Sound getSound() {
        return this;
    }

    public Type2 getType() {
        return this.type;
    }

    public boolean isStream() {
        return this.stream;
    }

    @Override
    public Object getItem() {
        return getSound();
    }

    public static enum Type2 {
        FILE("file"),
        SOUND_EVENT("event");

        private final String typeName;

        private Type2(String nameIn) {
            this.typeName = nameIn;
        }

        /**
         * Matches only the exact names file and event through equals, case-sensitively; any other
         * name, including null, returns null.
         */
        public static Sound.Type2 byName(String typeName) {
        	Sound.Type2[] types = values();
            for(Sound.Type2 item : types) {
                if (item.typeName.equals(typeName)) {
                    return item;
                }
            }

            return null;
        }
    }
}
