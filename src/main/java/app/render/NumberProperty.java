package app.render;

import java.util.function.Supplier;

/**
 * Colour setting holding an ARGB int.
 */
public class NumberProperty extends Property2<NumberProperty> {
    private int value;
    private Supplier<Boolean> available = () -> true;

    public NumberProperty(String name, int value) {
        super(name);
        this.value = value;
    }

    public NumberProperty(String name, int value, float alpha) {
        this(name, value);
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public NumberProperty setAvailable(Supplier<Boolean> available) {
        this.available = available;
        return this;
    }

    public boolean isAvailable() {
        return this.available.get();
    }
}
