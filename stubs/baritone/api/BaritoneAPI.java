// Stand-in for the path-finding bot's API entry point (a library no registry serves); the bot is not rebuilt.
package baritone.api;

import app.render.LocalPlayer;
import baritone.Baritone;

public class BaritoneAPI {
    private static final Provider PROVIDER = new Provider();

    public static Provider getProvider() {
        return PROVIDER;
    }

    public static class Provider {
        private final Baritone primary = new Baritone();

        public IBaritone getPrimaryBaritone() {
            return primary;
        }

        public IBaritone getBaritoneForPlayer(LocalPlayer player) {
            return primary;
        }
    }
}
