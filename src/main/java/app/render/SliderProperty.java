package app.render;

public class SliderProperty extends Property2<SliderProperty> {
    private final float defaultValue;
    private final float min;
    private final float max;
    private final float step;
    private float value;

    public SliderProperty(String name, float value, float min, float max, float step) {
        super(name);
        this.defaultValue = value;
        this.value = value;
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public float getValue() {
        return this.value;
    }

    public int getIntValue() {
        return (int) this.value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getDefaultValue() {
        return this.defaultValue;
    }

    public float getMin() {
        return this.min;
    }

    public float getMax() {
        return this.max;
    }

    public float getStep() {
        return this.step;
    }
}
