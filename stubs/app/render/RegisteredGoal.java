// Stand-in for the game's RegisteredGoal (host class missing from the first commit).
package app.render;

/** A statistic. */
public class RegisteredGoal {
    public final String id;
    private final TextComponent displayName;
    private final NumberedTextLookup formatter;
    public boolean isVisible;

    public RegisteredGoal(String id, TextComponent displayName, NumberedTextLookup formatter) {
        this.id = id;
        this.displayName = displayName;
        this.formatter = formatter;
    }

    public RegisteredGoal(String id, TextComponent displayName) {
        this(id, displayName, null);
    }

    public RegisteredGoal register() {
        return this;
    }
}
