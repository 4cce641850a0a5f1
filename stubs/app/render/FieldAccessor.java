// Stand-in for the game's reflection field accessor (host class missing from the first commit).
package app.render;

import java.lang.reflect.Field;

public class FieldAccessor {
    private final Field field;

    public FieldAccessor(Field field) {
        this.field = field;
        if (field != null) {
            field.setAccessible(true);
        }
    }

    public FieldAccessor(FieldLocator locator, String name) {
        this(find(locator.getTargetClass(), name));
    }

    private static Field find(Class<?> cls, String name) {
        try {
            return cls.getDeclaredField(name);
        } catch (NoSuchFieldException | SecurityException e) {
            return null;
        }
    }

    public boolean isValid() {
        return field != null;
    }
}
