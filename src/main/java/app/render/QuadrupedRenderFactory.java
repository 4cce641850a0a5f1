/*
 * Base for quadruped adapters that resolves part names on QuadrupedModel2 models. Subclasses
 * supply the model and the renderer.
 */
package app.render;

public abstract class QuadrupedRenderFactory extends ModelAdapter {
	public QuadrupedRenderFactory(Class entityClass, String name, float shadowSize) {
		super(entityClass, name, shadowSize);
	}

	@Override
	public ModelPart getModelPart(ModelBase model, String name) {
		// A model of any other type yields null.
		if (!(model instanceof QuadrupedModel2 mbm)) {
			return null;
		} else if (name.equals("head")) {
			return mbm.head;
		} else if (name.equals("body")) {
			return mbm.body;
		} else if (name.equals("leg1")) {
			// Legs are numbered front right, front left, back right, back left for leg1 to leg4.
			return mbm.legFrontRight;
		} else if (name.equals("leg2")) {
			return mbm.legFrontLeft;
		} else if (name.equals("leg3")) {
			return mbm.legBackRight;
		} else {
			// Any unrecognised name, including case variants, yields null.
			return name.equals("leg4") ? mbm.legBackLeft : null;
		}
	}
}
