// Stand-in for the game's Player (host class missing from the first commit).
package app.render;

/** An advancement, as criterion listeners hold it. */
public class Player {
    private ResourceLocation currentTab;

    public ResourceLocation getCurrentTab() {
        return this.currentTab;
    }
}
