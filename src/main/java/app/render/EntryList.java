package app.render;

import java.util.ArrayList;
import java.util.List;

public class EntryList {
   private final List<KeyedName> entries = new ArrayList<>();

   /**
    * Returns the live list, so callers' changes affect this object directly.
    */
   public List<KeyedName> getEntries() {
      return this.entries;
   }

   public void add(KeyedName entry) {
      this.entries.add(entry);
   }

   /**
    * Removes every entry with this key, since add() allows duplicate keys.
    */
   public void removeByKey(int key) {
      this.entries.removeIf(e -> e.getKey() == key);
   }
}
