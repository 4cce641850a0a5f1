// Stand-in for the game's IBakedModel (host class missing from the first commit): the location of a model and its variant.
package app.render;

import java.util.Objects;

public class IBakedModel {
    private final String name;
    private final String variant;

    public IBakedModel(String name, String variant) {
        this.name = name;
        this.variant = variant;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IBakedModel && this.name.equals(((IBakedModel)other).name) && this.variant.equals(((IBakedModel)other).variant);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.variant);
    }

    @Override
    public String toString() {
        return this.name + "#" + this.variant;
    }
}
