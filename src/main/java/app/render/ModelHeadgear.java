package app.render;

/**
 * Santa hat worn on a biped model's head: a brim and a cone of three narrowing boxes that follows
 * the head's rotation.
 */
public class ModelHeadgear extends ModelBase {
    private final BipedModel model;
    private final ModelPart hat;

    public ModelHeadgear(BipedModel model) {
        this.model = model;
        this.textureWidth = 64;
        this.textureHeight = 32;
        this.hat = new ModelPart(this, 0, 0);
        this.hat.addBox(-5.0F, -10.0F, -5.0F, 10, 2, 10);
        this.hat.setTextureOffset(0, 12).addBox(-4.0F, -13.0F, -4.0F, 8, 3, 8);
        this.hat.setTextureOffset(0, 23).addBox(-2.5F, -16.0F, -2.5F, 5, 3, 5);
        this.hat.setTextureOffset(20, 23).addBox(-1.0F, -18.0F, -1.0F, 2, 2, 2);
    }

    public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        ModelBase.copyModelAngles(this.model.bipedHead, this.hat);
        this.hat.render(scale);
    }
}
