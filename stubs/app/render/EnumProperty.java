// Stand-in for the game's EnumProperty, an enum block-state property (host class missing from the first commit).
package app.render;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

public class EnumProperty<T extends Enum<T>> implements IProperty<T> {
    private final String name;
    private final Class<T> valueClass;
    private final Collection<T> values;

    protected EnumProperty(String name, Class<T> valueClass, Collection<T> values) {
        this.name = name;
        this.valueClass = valueClass;
        this.values = values;
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> valueClass) {
        return new EnumProperty<>(name, valueClass, Arrays.asList(valueClass.getEnumConstants()));
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Collection<T> getAllowedValues() {
        return this.values;
    }

    @Override
    public Class<T> getValueClass() {
        return this.valueClass;
    }

    @Override
    public String getName(T value) {
        return value.name().toLowerCase(Locale.ROOT);
    }
}
