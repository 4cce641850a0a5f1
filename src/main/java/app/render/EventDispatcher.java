package app.render;

import java.util.ConcurrentModificationException;

public class EventDispatcher implements Drawable {
   /**
    * Returns false without calling modules when there is no player or world. Otherwise it returns
    * true unless a module cancelled the event.
    */
   public static boolean post(Event e) {
      if (mc.player != null && mc.world != null) {
         try {
            for (Module m : Client.instance.moduleManager.getModules()) {
               // This groups as (enabled && disablerAllowed) || extra, so extra modules receive
               // events even when disabled.
               if (m.isEnabled() && m.isDisablerAllowed() || m.isExtra()) {
                  m.onEvent(e);
               }
            }
         } catch (ConcurrentModificationException ex) {
            ex.printStackTrace();
         }

         return !e.isCancelled();
      } else {
         return false;
      }
   }
}
