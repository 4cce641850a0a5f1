/*
 * Builds a shield from front and back boxes of the same size and four small handle cubes.
 * setShowFront chooses which subset is visible, and renderShield draws all six parts at 1/16
 * scale.
 */
package app.render;

public class ShieldModel extends ModelBase {
	//fields
	public ModelPart shieldFront;
	public ModelPart shieldBack;
	public ModelPart[] shieldHandles;

	public ShieldModel() {
		shieldHandles = new ModelPart[4];

		textureWidth = 64;
		textureHeight = 64;
		shieldFront = new ModelPart(this, 0, 0);
		shieldFront.addBox(0F, 0F, 0F, 16, 16, 6, 0.0F);

		shieldBack = new ModelPart(this, 0, 22);
		shieldBack.addBox(0F, 0F, 0F, 16, 16, 6, 0.0F);

		// The handles sit at x and z corners (0,-16), (0,0), (-16,-16) and (-16,0), and each one
		// gets a different quarter turn about z.
		shieldHandles[0] = new ModelPart(this, 50, 0);
		shieldHandles[1] = new ModelPart(this, 50, 6);
		shieldHandles[2] = new ModelPart(this, 50, 12);
		shieldHandles[3] = new ModelPart(this, 50, 18);
		shieldHandles[0].addBox(0F, 6F, -16, 3, 3, 3);
		shieldHandles[1].addBox(0F, 6F, 0, 3, 3, 3);
		shieldHandles[2].addBox(-16, 6F, -16, 3, 3, 3);
		shieldHandles[3].addBox(-16, 6F, 0, 3, 3, 3);

		shieldHandles[0].rotateAngleX = (float) (Math.PI / 2D);
		shieldHandles[1].rotateAngleX = (float) (Math.PI / 2D);
		shieldHandles[2].rotateAngleX = (float) (Math.PI / 2D);
		shieldHandles[3].rotateAngleX = (float) (Math.PI / 2D);
		shieldHandles[0].rotateAngleZ = 0;
		shieldHandles[1].rotateAngleZ = (float) (Math.PI / 2D);
		shieldHandles[2].rotateAngleZ = (float) (3D * Math.PI / 2D);
		shieldHandles[3].rotateAngleZ = (float) Math.PI;
	}

	/**
	 * Returns the constant 51 whatever textureWidth and textureHeight hold.
	 */
	public int getTextureSize() {
		return 51;
	}


	public void renderShield(){
		shieldFront.render(0.0625F);
		shieldBack.render(0.0625F);
		shieldHandles[0].render(0.0625F);
		shieldHandles[1].render(0.0625F);
		shieldHandles[2].render(0.0625F);
		shieldHandles[3].render(0.0625F);
	}

	/**
	 * Exactly one of front and back is shown: the front pairs with handles 1 and 3, the back with
	 * handles 0 and 2.
	 */
	public void setShowFront(boolean showFront) {
		shieldFront.showModel = showFront;
		shieldBack.showModel = !showFront;
		shieldHandles[0].showModel = !showFront;
		shieldHandles[1].showModel = showFront;
		shieldHandles[2].showModel = !showFront;
		shieldHandles[3].showModel = showFront;
	}
}
