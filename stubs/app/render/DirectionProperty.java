// Stand-in for the game's DirectionProperty, a facing block-state property (host class missing from the first commit).
package app.render;

import java.util.Arrays;
import java.util.Collection;

public class DirectionProperty extends EnumProperty<EnumFacing> {
    protected DirectionProperty(String name, Collection<EnumFacing> values) {
        super(name, EnumFacing.class, values);
    }

    public static DirectionProperty create(String name, EnumFacing... values) {
        return new DirectionProperty(name, Arrays.asList(values.length == 0 ? EnumFacing.values() : values));
    }
}
