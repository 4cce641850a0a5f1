// Stand-in for the game's IntegerProperty, an int block-state property with a range (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IntegerProperty implements IProperty<Integer> {
    private final String name;
    private final List<Integer> values = new ArrayList<>();

    protected IntegerProperty(String name, int min, int max) {
        this.name = name;
        for (int i = min; i <= max; ++i) {
            this.values.add(i);
        }
    }

    public static IntegerProperty create(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Collection<Integer> getAllowedValues() {
        return this.values;
    }

    @Override
    public Class<Integer> getValueClass() {
        return Integer.class;
    }

    @Override
    public String getName(Integer value) {
        return value.toString();
    }
}
