/*
 * Holds the settings for one sound event: its Sound entries, a preload flag and an optional
 * subtitle key.
 */
package app.render;

import java.util.List;

import javax.annotation.Nullable;

public class SoundList {
   private final List<Sound> sounds;
   private final boolean preload;
   private final String subtitle;

   public SoundList(List<Sound> soundsIn, boolean preloadIn, String subtitleIn) {
      this.sounds = soundsIn;
      this.preload = preloadIn;
      this.subtitle = subtitleIn;
   }

   /**
    * Returns the list passed to the constructor itself, not a copy, so changes made through it
    * affect this object.
    */
   public List<Sound> getSounds() {
      return this.sounds;
   }

   public boolean isPreload() {
      return this.preload;
   }

   @Nullable
   public String getSubtitle() {
      return this.subtitle;
   }
}
