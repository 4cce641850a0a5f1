// Stand-in for the game's creative inventory screen (host class missing from the first commit).
package app.render;

public class Screen extends BaseScreen {
    public Screen(AbstractPlayerEntity player) {
    }
}
