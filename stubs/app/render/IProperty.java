// Stand-in for the game's IProperty, a named block-state property (host class missing from the first commit).
package app.render;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    String getName();

    Collection<T> getAllowedValues();

    Class<T> getValueClass();

    String getName(T value);
}
