// Stand-in for the game's BlockProperty, a boolean block-state property (host class missing from the first commit).
package app.render;

import java.util.Arrays;
import java.util.Collection;

public class BlockProperty implements IProperty<Boolean> {
    private final String name;

    protected BlockProperty(String name) {
        this.name = name;
    }

    public static BlockProperty create(String name) {
        return new BlockProperty(name);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Collection<Boolean> getAllowedValues() {
        return Arrays.asList(Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public Class<Boolean> getValueClass() {
        return Boolean.class;
    }

    @Override
    public String getName(Boolean value) {
        return value.toString();
    }
}
