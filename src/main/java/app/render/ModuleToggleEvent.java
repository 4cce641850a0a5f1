package app.render;

/**
 * Holds whatever state the caller passed in. toggle() passes the state before flipping, while
 * setEnabled passes the new one.
 */
public class ModuleToggleEvent extends Event {
   private final Module module;
   private final boolean enabledState;

   public ModuleToggleEvent(Module module, boolean enabledState) {
      this.module = module;
      this.enabledState = enabledState;
   }

   public Module getModule() {
      return this.module;
   }

   public boolean getEnabledState() {
      return this.enabledState;
   }

   @Override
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
