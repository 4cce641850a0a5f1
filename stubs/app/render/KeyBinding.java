// Stand-in for the game's KeyBinding, a named key with its pressed state (host class missing from the first commit).
package app.render;

import java.util.LinkedHashSet;
import java.util.Set;

public class KeyBinding implements Comparable<KeyBinding> {
    private static final Set<String> CATEGORIES = new LinkedHashSet<>();
    private final String description;
    private final int keyCodeDefault;
    private final String category;
    private int keyCode;
    public boolean pressed;
    /** Presses not yet acted on by a tick. */
    public int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.keyCodeDefault = keyCode;
        this.category = category;
        CATEGORIES.add(category);
    }

    /** The key categories. */
    public static Set<String> getRegistry() {
        return CATEGORIES;
    }

    public static void rehashKeyBindings() {
    }

    public String getDescription() {
        return this.description;
    }

    public String getCategory() {
        return this.category;
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getDefaultKeyCode() {
        return this.keyCodeDefault;
    }

    public boolean isKeyDown() {
        return this.pressed;
    }

    /** Whether the key is held down, as the client's callers read it. */
    public boolean isPressed() {
        return this.pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public int compareTo(KeyBinding other) {
        int byCategory = this.category.compareTo(other.category);
        return byCategory != 0 ? byCategory : LanguageSetup.translate(this.description).compareTo(LanguageSetup.translate(other.description));
    }
}
