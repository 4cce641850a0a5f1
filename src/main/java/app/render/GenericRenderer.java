/*
 * Renders spawner minecarts with the parent minecart renderer unchanged, adding nothing of its
 * own.
 */
package app.render;

public class GenericRenderer extends MinecartRenderer<MinecartSpawner>
{
	public GenericRenderer(EntityRenderDispatcher renderManager)
	{
		super(renderManager);
	}
}
