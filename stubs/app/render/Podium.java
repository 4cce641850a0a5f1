// Stand-in for the game's Podium, the end exit podium's fixed places (host class missing from the first commit).
package app.render;

public class Podium {
    public static final BlockPos POSITION = BlockPos.ORIGIN;
}
