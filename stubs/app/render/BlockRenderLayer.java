// Stand-in for the game's BlockRenderLayer (host class missing from the first commit): the block render layers.
package app.render;

public enum BlockRenderLayer {
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT
}
