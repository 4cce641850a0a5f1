/*
 * Lists the frame kinds, each with a lookup name, an integer experience value and a chat color.
 */
package app.render;

public enum FrameType {
   TASK("task", 0, ChatColor.GREEN),
   CHALLENGE("challenge", 26, ChatColor.DARK_PURPLE),
   GOAL("goal", 52, ChatColor.GREEN);

   private final String name;
   private final int experience;
   private final ChatColor color;

   FrameType(String name, int experience, ChatColor color) {
      this.name = name;
      this.experience = experience;
      this.color = color;
   }

   public String getName() {
      return this.name;
   }

   public int getExperience() {
      return this.experience;
   }

   /**
    * Scans the constants in order by lookup name, so matching is case-sensitive; an unknown name,
    * or null, throws IllegalArgumentException.
    */
   public static FrameType fromName(String name) {
      for(FrameType frameType : values()) {
         if (frameType.name.equals(name)) {
            return frameType;
         }
      }

      throw new IllegalArgumentException("Unknown frame type '" + name + "'");
   }

   public ChatColor getColor() {
      return this.color;
   }
}
