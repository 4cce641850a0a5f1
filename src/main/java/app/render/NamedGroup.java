/*
 * Holds a group name, an array of GameOption children and a count, which is stored as given rather
 * than derived from the array's length.
 */
package app.render;

public class NamedGroup {
   private final String groupName;
   private final GameOption[] children;
   private final int count;

   public NamedGroup(String groupName, GameOption[] children, int count) {
      this.groupName = groupName;
      this.children = children;
      this.count = count;
   }

   public String getName() {
      return this.groupName;
   }

   public GameOption[] getChildren() {
      return this.children;
   }

   public int getCount() {
      return this.count;
   }
}
