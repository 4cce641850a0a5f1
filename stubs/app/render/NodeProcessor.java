// Stand-in for the game's NodeProcessor (host class missing from the first commit).
package app.render;

public abstract class NodeProcessor {
    public abstract PathNodeType getPathNodeType(World world, int x, int y, int z);
}
