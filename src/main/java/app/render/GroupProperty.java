package app.render;

import java.util.ArrayList;
import java.util.List;

/**
 * Named group of switches chosen together.
 */
public class GroupProperty extends Property2<GroupProperty> {
    private final List<BooleanProperty> children = new ArrayList<>();

    public GroupProperty(String name, Property2... children) {
        super(name);
        for (Property2 child : children) {
            this.children.add((BooleanProperty) child);
        }
    }

    public List<BooleanProperty> getChildren() {
        return this.children;
    }

    public boolean anyEnabled() {
        return this.children.stream().anyMatch(BooleanProperty::getValue);
    }

    @Override
    void setRegistry(PropertyRegistry registry) {
        super.setRegistry(registry);
        this.children.forEach(child -> child.setRegistry(registry));
    }
}
