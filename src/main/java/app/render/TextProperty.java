package app.render;

import java.util.function.Supplier;

/**
 * Text setting of a popup panel. Its validator is its parent; the input field that edits it is
 * its binding, and the default supplier gives the placeholder shown while it is empty.
 */
public class TextProperty extends Property2<TextProperty> {
    private final InputValidator parent;
    private String value = "";
    private Supplier<String> defaultSupplier;
    private TextInputField binding;

    public TextProperty(String name, InputValidator parent) {
        super(name);
        this.parent = parent;
        this.defaultSupplier = () -> name;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Supplier<String> getDefaultSupplier() {
        return this.defaultSupplier;
    }

    public TextProperty setDefaultSupplier(Supplier<String> defaultSupplier) {
        this.defaultSupplier = defaultSupplier;
        return this;
    }

    public TextInputField getBinding() {
        return this.binding;
    }

    public void setBinding(TextInputField binding) {
        this.binding = binding;
    }

    public InputValidator getParent() {
        return this.parent;
    }
}
