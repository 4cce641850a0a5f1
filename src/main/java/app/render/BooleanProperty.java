package app.render;

public class BooleanProperty extends Property2<BooleanProperty> {
    private boolean value;

    public BooleanProperty(String name, boolean value) {
        super(name);
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    /**
     * A change is reported to the owning module through onBoolSetting.
     */
    public void setValue(boolean value) {
        if (this.value != value) {
            this.value = value;
            if (this.registry instanceof Module) {
                ((Module) this.registry).onBoolSetting(this);
            }
        }
    }
}
