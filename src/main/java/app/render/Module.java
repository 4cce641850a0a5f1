package app.render;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Base for modules. Name, description, category and default key come from the ModuleInfo
 * annotation on the subclass.
 */
public abstract class Module extends PropertyRegistry implements Drawable {
   private final String name;
   private final String description;
   private final String category;
   private final ModuleCategory categoryType;
   private int key;
   private float speed;
   private float range;
   private boolean enabled;
   private boolean disablerAllowed = true;
   private boolean flag = true;
   private boolean disabler;
   private boolean extra;

   public Module() {
      // A subclass without @ModuleInfo gets a null info, and the next line throws
      // NullPointerException.
      ModuleInfo info = this.getClass().getAnnotation(ModuleInfo.class);
      this.name = info.name();
      // Modules that name a displayName show it on their button, their description on hover.
      this.description = info.displayName().isEmpty() ? info.description() : info.displayName();
      this.category = info.displayName().isEmpty() ? info.category() : info.description();
      this.categoryType = info.categoryType();
      this.key = info.key();
   }

   public void toggle() {
      // This fires with the old state, and setEnabled then fires again with the new one, so
      // listeners see two events per toggle.
      new ModuleToggleEvent(this, this.enabled).fire();
      this.setEnabled(!this.isEnabled());
      // onEnable and onDisable run only while disablerAllowed is true; the enabled flag flips
      // either way.
      if (this.isDisablerAllowed()) {
         if (this.isEnabled()) {
            this.onEnable(this);
         } else {
            this.onDisable(this);
         }
      }

      ModuleManager moduleManager = Client.instance.moduleManager;
      ToggleNotifier notifier = Client.instance.moduleManager.notifier;
      // Skipped for ClickGUI and while no player exists, such as at the menu.
      if (notifier.isEnabled() && !(this instanceof ClickGUI) && Minecraft2.getInstance().player != null) {
         notifier.announce(this.enabled);
      }

      // Debug notifications skip ClickGUI and InventoryManager and need both the debug module and
      // its setting switched on.
      if (moduleManager.debugModule.isEnabled()
         && !(this instanceof ClickGUI)
         && !(this instanceof InventoryManager)
         && moduleManager.debugModule.moduleToggles.getValue()) {
         Client.instance
            .notifications
            .add(
               "Module Debug",
               this.getName() + " " + (this.isEnabled() ? "включен" : "выключен"),
               3,
               this.isEnabled() ? NotificationType.SUCCESS : NotificationType.ERROR
            );
      }
   }

   public void onEvent(Event event) {
   }

   public void onBoolSetting(BooleanProperty boolSetting) {
   }

   public void onModeSetting(ModeProperty modeSetting) {
   }

   public void onEnable(Module module) {
   }

   public void onDisable(Module module) {
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Fires a toggle event even when the value does not change, and loadConfig calls this, so
    * loading a config also fires events.
    */
   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
      // Only a warning: the module is still marked enabled.
      if (enabled && this instanceof DropMarker && !this.isDisablerAllowed()) {
         ModUtils.sendMessage(this.getName() + ": Включите Disabler!");
      }

      new ModuleToggleEvent(this, this.enabled).fire();
   }

   public String getDescription() {
      return this.description;
   }

   public String getName() {
      return this.name;
   }

   public String getCategory() {
      return this.category;
   }

   public int getKey() {
      return this.key;
   }

   public void setKey(int key) {
      this.key = key;
   }

   public ModuleCategory getCategoryType() {
      return this.categoryType;
   }

   /**
    * Saved under the module name, so two modules with the same name overwrite each other in json.
    */
   public void saveConfig(JsonObject json) {
      JsonObject moduleJson = new JsonObject();
      JsonObject settingsJson = new JsonObject();
      moduleJson.addProperty("enabled", this.isEnabled());
      moduleJson.addProperty("key", this.getKey());
      if (this instanceof SurfaceAware) {
         moduleJson.addProperty("flag", this.isFlag());
      }

      if (this instanceof DropMarker) {
         moduleJson.addProperty("disabler", this.isDisabler());
      }

      // The first matching instanceof branch decides how a setting is stored, so the order of the
      // branches matters.
      for (Property2 setting : this.getProperties()) {
         if (setting != null) {
            if (setting instanceof BooleanProperty) {
               settingsJson.add(setting.getName(), new JsonPrimitive(((BooleanProperty)setting).getValue()));
            } else if (setting instanceof ModeProperty) {
               settingsJson.add(setting.getName(), new JsonPrimitive(((ModeProperty)setting).getValue()));
            } else if (setting instanceof SliderProperty) {
               settingsJson.add(setting.getName(), new JsonPrimitive(((SliderProperty)setting).getValue()));
            } else if (setting instanceof NumberProperty) {
               settingsJson.add(setting.getName(), new JsonPrimitive(((NumberProperty)setting).getValue()));
            } else if (setting instanceof TextInputProperty) {
               settingsJson.add(setting.getName(), new JsonPrimitive(((TextInputProperty)setting).getText()));
            } else if (setting instanceof IntProperty) {
               settingsJson.add(setting.getName(), new JsonPrimitive(((IntProperty)setting).getValue()));
            } else if (setting instanceof GroupProperty) {
               JsonObject groupJson = new JsonObject();
               ((GroupProperty)setting)
                  .getChildren()
                  .forEach(sub -> groupJson.add(sub.getName(), new JsonPrimitive(sub.getValue())));
               settingsJson.add(setting.getName(), groupJson);
            }
         }
      }

      moduleJson.add("settings", settingsJson);
      json.add(this.getName(), moduleJson);
   }

   /**
    * A null json is ignored, and every key is optional. Without a "settings" object, no properties
    * are touched.
    */
   public void loadConfig(JsonObject json) {
      if (json != null) {
         JsonObject settingsJson = json.getAsJsonObject("settings");
         if (json.has("enabled")) {
            // Enabled state is applied before the settings, so toggle events fire while the old
            // setting values are still in place.
            this.setEnabled(json.get("enabled").getAsBoolean());
         }

         if (json.has("key")) {
            this.setKey(json.get("key").getAsInt());
         }

         if (this instanceof SurfaceAware && json.has("flag")) {
            this.setFlag(json.get("flag").getAsBoolean());
         }

         if (this instanceof DropMarker && json.has("disabler")) {
            this.setDisabler(json.get("disabler").getAsBoolean());
         }

         for (Property2 setting : this.getProperties()) {
            if (setting != null && settingsJson != null && settingsJson.has(setting.getName())) {
               JsonElement element = settingsJson.get(setting.getName());
               if (setting instanceof BooleanProperty) {
                  ((BooleanProperty)setting).setValue(element.getAsBoolean());
               } else if (setting instanceof ModeProperty) {
                  ((ModeProperty)setting).setValue(element.getAsString(), false);
               } else if (setting instanceof SliderProperty) {
                  ((SliderProperty)setting).setValue(element.getAsFloat());
               } else if (setting instanceof NumberProperty) {
                  ((NumberProperty)setting).setValue(element.getAsInt());
               } else if (setting instanceof TextInputProperty) {
                  ((TextInputProperty)setting).setText(element.getAsString());
               } else if (setting instanceof IntProperty) {
                  ((IntProperty)setting).setValue(element.getAsInt());
               } else if (setting instanceof GroupProperty && element.isJsonObject()) {
                  // Each group child is read as a boolean, and children missing from json keep
                  // their values.
                  JsonObject groupJson = element.getAsJsonObject();
                  ((GroupProperty)setting)
                     .getChildren()
                     .stream()
                     .filter(sub -> groupJson.has(sub.getName()))
                     .forEach(sub -> sub.setValue(groupJson.get(sub.getName()).getAsBoolean()));
               }
            }
         }
      }
   }

   public float getSpeed() {
      return this.speed;
   }

   public void setSpeed(float speed) {
      this.speed = speed;
   }

   public float getRange() {
      return this.range;
   }

   public void setRange(float range) {
      this.range = range;
   }

   public boolean isFlag() {
      return this.flag;
   }

   public void setFlag(boolean flag) {
      this.flag = flag;
   }

   public boolean isDisabler() {
      return this.disabler;
   }

   public void setDisabler(boolean disabler) {
      this.disabler = disabler;
   }

   public boolean isDisablerAllowed() {
      return this.disablerAllowed;
   }

   public void setDisablerAllowed(boolean disablerAllowed) {
      this.disablerAllowed = disablerAllowed;
   }

   public boolean isExtra() {
      return this.extra;
   }

   public void setExtra(boolean extra) {
      this.extra = extra;
   }

   /**
    * Runtime retention is required because the constructor reads this annotation by reflection.
    * The key defaults to 0.
    */
   @Retention(RetentionPolicy.RUNTIME)
   public @interface ModuleInfo {
      String name();

      String displayName() default "";

      String description();

      String category() default "";

      ModuleCategory categoryType();

      int key() default 0;
   }
}
