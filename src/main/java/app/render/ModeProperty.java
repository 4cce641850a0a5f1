package app.render;

import java.util.Arrays;
import java.util.List;

public class ModeProperty extends Property2<ModeProperty> {
    private final List<String> modes;
    public String value;

    public ModeProperty(String name, String value, String... modes) {
        super(name);
        this.value = value;
        this.modes = Arrays.asList(modes);
    }

    public String getValue() {
        return this.value;
    }

    /**
     * With notify set, the owning module hears of the change through onModeSetting.
     */
    public void setValue(String value, boolean notify) {
        this.value = value;
        if (notify && this.registry instanceof Module) {
            ((Module) this.registry).onModeSetting(this);
        }
    }

    public List<String> getModes() {
        return this.modes;
    }
}
