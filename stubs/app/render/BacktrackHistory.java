// Stand-in for the game's server-side recipe book of a player (host class missing from the first commit).
package app.render;

public class BacktrackHistory extends BlockStateMask {
    public void sendRecipes(ServerPlayerEntity player) {
    }
}
