package app.render;

import java.util.ArrayList;
import java.util.List;

public abstract class PropertyRegistry {
    private final List<Property2> properties = new ArrayList<>();

    public void addProperties(Property2... properties) {
        for (Property2 property : properties) {
            property.setRegistry(this);
            this.properties.add(property);
        }
    }

    public List<Property2> getProperties() {
        return this.properties;
    }
}
