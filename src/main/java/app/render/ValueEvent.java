package app.render;

/**
 * Handlers may replace the value; the caller reads back the last one written.
 */
public class ValueEvent extends Event {
   private int value;

   public ValueEvent(int value) {
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }

   public void setValue(int value) {
      this.value = value;
   }
}
