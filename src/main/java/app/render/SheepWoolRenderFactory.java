/*
 * Customises the sheep wool by editing the renderer already registered for SheepEntity rather than
 * building a standalone renderer. It strips existing wool layers, then adds one wool layer that
 * uses the supplied ModelSheep. The shadow argument is not applied here.
 */
package app.render;

import java.util.Iterator;

public class SheepWoolRenderFactory extends QuadrupedRenderFactory {
	public SheepWoolRenderFactory() {
		super(SheepEntity.class, "sheep_wool", 0.7F);
	}

	@Override
	public ModelBase createModel() {
		return new ModelSheep();
	}

	@Override
	public RendererHandle createRenderer(ModelBase model, float shadow) {
		EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
		// Fetches the renderer currently registered for SheepEntity in the render manager's map.
		EntityRenderer rendererSheep = (EntityRenderer) renderManager.getRenderers().get(SheepEntity.class);
		// A missing entry is null, fails this instanceof check, and also ends in a warning and a
		// null result.
		if (!(rendererSheep instanceof SheepRenderer)) {
			GlCapabilities.warn("Not a RenderSheep: " + rendererSheep);
			return null;
		} else {
			// With no entity class, a fresh SheepRenderer with a body model and 0.7 shadow is used
			// instead of the registered one.
			if (rendererSheep.getEntityClass() == null) {
				SheepRenderer renderSheep1 = new SheepRenderer(renderManager);
				renderSheep1.model = new SheepBodyModel();
				renderSheep1.shadowSize = 0.7F;
				rendererSheep = renderSheep1;
			}

			SheepRenderer renderSheep2 = (SheepRenderer) rendererSheep;
			// Removing earlier wool layers keeps repeated calls from stacking several wool layers
			// on the same renderer.
			Iterator it = renderSheep2.getLayers().iterator();

			while (it.hasNext()) {
				EntityLayer layer = (EntityLayer) it.next();
				if (layer instanceof SheepWoolLayer) {
					it.remove();
				}
			}

			SheepWoolLayer layerSheepWool = new SheepWoolLayer(renderSheep2);
			// The cast throws ClassCastException unless the model was built as a ModelSheep.
			layerSheepWool.woolModel = (ModelSheep) model;
			renderSheep2.addLayer(layerSheepWool);
			return renderSheep2;
		}
	}
}
