// Stand-in for the game's RepeaterBlock, the redstone repeater block (host class missing from the first commit).
package app.render;

public class RepeaterBlock extends RedstoneDiodeBlock {
    public RepeaterBlock() {
    }
}
