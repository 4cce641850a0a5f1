// Stand-in for the game's text component resolver (host class missing from the first commit).
package app.render;

public class TextComponentUtils {
    /** Components hold no selectors or scores here, so the component resolves to itself. */
    public static TextComponent processComponent(CommandSource sender, TextComponent component, Entity entity) throws CommandException {
        return component;
    }
}
