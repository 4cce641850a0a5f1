// Stand-in for the game's SpiderRenderer (host class missing from the first commit): the spider renderer.
package app.render;

public class SpiderRenderer<T extends Spider> extends LeashedMobRenderer<T> {
    public SpiderRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, null, 1.0F);
    }

    public void postRender(T entity) {
    }
}
