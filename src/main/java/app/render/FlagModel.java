/*
 * Builds a flag from a cloth, a pole and a top bar, and renderFlag draws all three at 1/16 scale.
 */
package app.render;

public class FlagModel extends ModelBase {
	public ModelPart flagCloth;
	public ModelPart flagPole;
	public ModelPart flagTop;

	public FlagModel() {
		textureWidth = 64;
		textureHeight = 64;
		flagCloth = new ModelPart(this, 0, 0);
		flagCloth.addBox(-10F, 0F, -2F, 20, 40, 1, 0F);
		flagPole = new ModelPart(this, 44, 0);
		flagPole.addBox(-1F, -30F, -1F, 2, 42, 2, 0F);
		flagTop = new ModelPart(this, 0, 42);
		flagTop.addBox(-10F, -32F, -1F, 20, 2, 2, 0F);
	}

	public void renderFlag() {
		// The rotation point Y is set again on each call, so the 40-high cloth hangs from y -32.
		flagCloth.rotationPointY = -32F;
		flagCloth.render(0.0625F);
		flagPole.render(0.0625F);
		flagTop.render(0.0625F);
	}
}
