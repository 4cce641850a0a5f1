// Stand-in for the game's text hover event (host class missing from the first commit).
package app.render;

public class HoverEvent {
    private final Action action;
    private final TextComponent value;

    public HoverEvent(Action action, TextComponent value) {
        this.action = action;
        this.value = value;
    }

    public Action getAction() {
        return action;
    }

    public TextComponent getValue() {
        return value;
    }

    public enum Action {
        SHOW_ENTITY
    }
}
