/*
 * Writes a panel's slider, boolean and mode properties as "PopUpSetting:name:value" lines and
 * restores them from such lines by name.
 */
package app.render;

import java.io.BufferedWriter;
import java.io.IOException;

public class SettingsSaver {

    private final Panel2 panels;

    public SettingsSaver(Panel2 panel) {
        this.panels = panel;
    }

    public void save(BufferedWriter bw) throws IOException {
        // newLine runs for every property, so a property of any other type leaves an empty line.
        for (Property2 property : panels.getProperties()) {
            if (property instanceof SliderProperty sliderProperty) {
                bw.write("PopUpSetting:" + sliderProperty.getName() + ":" + sliderProperty.getValue());
            } else if (property instanceof BooleanProperty booleanProperty) {
                bw.write("PopUpSetting:" + booleanProperty.getName() + ":" + booleanProperty.getValue());
            } else if (property instanceof ModeProperty stringProperty) {
                bw.write("PopUpSetting:" + stringProperty.getName() + ":" + stringProperty.getValue());
            }
            bw.newLine();
        }
    }

    public void load(String msg) {
        if (msg.startsWith("PopUpSetting")) {
            // Splitting on ":" expects the name at index 1 and the value at index 2.
            String[] args = msg.split(":");
            String settingName = args[1];
            String settingValue = args[2];

            for (Property2 property : panels.getProperties()) {
                // Every property with a matching name is updated.
                if (property.getName().equals(settingName)) {
                    if (property instanceof SliderProperty sliderProperty) {
                        // Saved values are clamped to the slider's current range, so 70.0 with a
                        // maximum of 64 loads as 64.
                        sliderProperty.setValue(MathHelper.clamp(Float.parseFloat(settingValue), sliderProperty.getMin(), sliderProperty.getMax()));
                    } else if (property instanceof BooleanProperty booleanProperty) {
                        // Anything other than "true", ignoring case, loads as false.
                        booleanProperty.setValue(Boolean.parseBoolean(settingValue));
                    } else if (property instanceof ModeProperty stringProperty){
                        stringProperty.setValue(settingValue, true);
                    }
                }
            }
        }
    }
}
