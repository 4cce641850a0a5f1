/*
 * Groups the weighted entries for one sound location with an optional translated subtitle, and
 * picks one Sound at random by weight on each request. getItem delegates to that pick, so every
 * call can give a different Sound.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class SoundEventAccessor implements Weighted {
    private final List<Weighted<Sound>> sounds = Lists.newArrayList();
    private final Random random = new Random();
    private final ResourceLocation location;
    private final TextComponent subtitle;

    public SoundEventAccessor(ResourceLocation locationIn, @Nullable String subtitleIn) {
        this.location = locationIn;
        this.subtitle = subtitleIn == null ? null : new TextComponentTranslation(subtitleIn);
    }

    public int getWeight() {
    	int i = 0;

        for(Weighted weighted : this.sounds) {
            i += weighted.getWeight();
        }

        return i;
    }

    // picks one entry at random, weighted by each entry's weight
    public Sound getSound() {
        int i = this.getWeight();
        // An empty list or a total weight of 0 yields MISSING_SOUND without calling nextInt.
        if (!this.sounds.isEmpty() && i != 0) {
            // Draws j in [0, total) and subtracts weights in list order until it goes negative:
            // with weights 3 and 1, j from 0 to 2 selects the first entry and j 3 the second.
            int j = this.random.nextInt(i);

            for(Weighted weighted : this.sounds) {
                j -= weighted.getWeight();
                if (j < 0) {
                    return (Sound)weighted.getItem();
                }
            }

            return SoundHandler.MISSING_SOUND;
        } else {
            return SoundHandler.MISSING_SOUND;
        }
    }

    public void addSound(Weighted<Sound> sound) {
        this.sounds.add(sound);
    }

    public ResourceLocation getLocation() {
        return this.location;
    }

    @Nullable
    public TextComponent getSubtitle() {
        return this.subtitle;
    }

    public Object getItem() {
        return this.getSound();
    }
}
