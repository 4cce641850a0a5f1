// Stand-in for the game's BlockProperties2, the side properties of the vine block (host class missing from the first commit).
package app.render;

public class BlockProperties2 {
    public static final BlockProperty NORTH = BlockProperty.create("north");
    public static final BlockProperty EAST = BlockProperty.create("east");
    public static final BlockProperty SOUTH = BlockProperty.create("south");
    public static final BlockProperty WEST = BlockProperty.create("west");
}
