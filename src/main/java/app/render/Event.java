package app.render;

/**
 * Once cancel() is called the flag stays set; nothing in this class clears it.
 */
public abstract class Event {
   private boolean cancelled;

   public boolean isCancelled() {
      return this.cancelled;
   }

   public void cancel() {
      this.cancelled = true;
   }

   /**
    * The first exception from any module ends delivery to the rest. It is printed, not rethrown.
    */
   public void fire() {
      try {
         for (Module m : Client.instance.moduleManager.getEnabledModules(true)) {
            m.onEvent(this);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
