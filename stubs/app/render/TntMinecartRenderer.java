// Stand-in for the game's TntMinecartRenderer (host class missing from the first commit): the TNT minecart renderer.
package app.render;

public class TntMinecartRenderer extends MinecartRenderer {
    public TntMinecartRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }
}
