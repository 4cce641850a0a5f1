// Stand-in for the game's reflection class locator (host class missing from the first commit).
package app.render;

public class FieldLocator {
    private final Class<?> targetClass;

    public FieldLocator(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }
}
