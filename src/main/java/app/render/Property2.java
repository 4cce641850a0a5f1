package app.render;

import java.util.function.Supplier;

/**
 * Base of module settings. T is the setting's own class, so the builder calls keep its type.
 */
public abstract class Property2<T extends Property2<T>> {
    private final String name;
    private String description;
    private Supplier<Boolean> visible = () -> true;
    protected PropertyRegistry registry;

    public Property2(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    @SuppressWarnings("unchecked")
    public T setDescription(String description) {
        this.description = description;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setVisible(Supplier<Boolean> visible) {
        this.visible = visible;
        return (T) this;
    }

    /**
     * Whether the setting is shown; the GUI hides it while this is false.
     */
    public boolean isEnabled() {
        return this.visible.get();
    }

    void setRegistry(PropertyRegistry registry) {
        this.registry = registry;
    }
}
