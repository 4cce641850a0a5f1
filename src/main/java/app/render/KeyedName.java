package app.render;

/**
 * Immutable pairing of an int key with a name.
 */
public class KeyedName {
   private final int key;
   private final String name;

   public KeyedName(int key, String name) {
      this.key = key;
      this.name = name;
   }

   public int getKey() {
      return this.key;
   }

   public String getName() {
      return this.name;
   }
}
