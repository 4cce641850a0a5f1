package app.render;

/**
 * Handlers may replace the count; the caller reads back the last one written.
 */
public class CountEvent extends Event {
   private int count;

   public CountEvent(int count) {
      this.count = count;
   }

   public int getCount() {
      return this.count;
   }

   public void setCount(int count) {
      this.count = count;
   }
}
