// Stand-in for the game's Attribute (host class missing from the first commit).
package app.render;

import java.util.Collection;

public interface Attribute {
    IAttribute getType();

    double getValue();

    void setBaseValue(double value);

    Collection<AttributeModifier> getModifiers();

    boolean hasModifier(AttributeModifier modifier);

    void applyModifier(AttributeModifier modifier);

    void removeModifier(AttributeModifier modifier);
}
