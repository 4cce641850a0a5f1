/*
 * A four-legged model whose head, body and legs are placed from legHeight. setRotationAngles turns
 * the head to the look angles, lays the body flat and swings diagonal leg pairs in opposite phase.
 * renderModel applies those angles, then draws either at full size or, for children, with the head
 * shifted by yOffset and zOffset and the rest at half size.
 */
package app.render;

public class QuadrupedModel2 extends ModelBase {
    public ModelPart head = new ModelPart(this, 0, 0);
    public ModelPart body;
    public ModelPart legFrontRight;
    public ModelPart legFrontLeft;
    public ModelPart legBackRight;
    public ModelPart legBackLeft;
    /**
     * Offsets in model units, multiplied by scale when the child head is drawn; subclasses may
     * change them.
     */
    protected float yOffset = 8.0F;
    protected float zOffset = 4.0F;

    /**
     * All positions come from legHeight. With 12, the head pivots at y 6, the body at y 5 and the
     * legs at y 12, so 12-tall legs reach down to y 24.
     */
    public QuadrupedModel2(int legHeight, float scale) {
        head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, scale);
        head.setRotationPoint(0.0F, 18 - legHeight, -6.0F);
        body = new ModelPart(this, 28, 8);
        body.addBox(-5.0F, -10.0F, -7.0F, 10, 16, 8, scale);
        body.setRotationPoint(0.0F, 17 - legHeight, 2.0F);
        legFrontRight = new ModelPart(this, 0, 16);
        legFrontRight.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
        legFrontRight.setRotationPoint(-3.0F, 24 - legHeight, 7.0F);
        legFrontLeft = new ModelPart(this, 0, 16);
        legFrontLeft.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
        legFrontLeft.setRotationPoint(3.0F, 24 - legHeight, 7.0F);
        legBackRight = new ModelPart(this, 0, 16);
        legBackRight.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
        legBackRight.setRotationPoint(-3.0F, 24 - legHeight, -5.0F);
        legBackLeft = new ModelPart(this, 0, 16);
        legBackLeft.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
        legBackLeft.setRotationPoint(3.0F, 24 - legHeight, -5.0F);
    }

    @Override
    public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // The child head keeps full size but is shifted by the offsets; body and legs are halved
        // and moved down by 24 * scale.
        if (isChild) {
            float spacing = 2.0F;
            GlState.pushMatrix();
            GlState.translate(0.0F, yOffset * scale, zOffset * scale);
            head.render(scale);
            GlState.popMatrix();
            GlState.pushMatrix();
            GlState.scale(0.5F, 0.5F, 0.5F);
            GlState.translate(0.0F, 24.0F * scale, 0.0F);
            body.render(scale);
            legFrontRight.render(scale);
            legFrontLeft.render(scale);
            legBackRight.render(scale);
            legBackLeft.render(scale);
            GlState.popMatrix();
        } else {
            head.render(scale);
            body.render(scale);
            legFrontRight.render(scale);
            legFrontLeft.render(scale);
            legBackRight.render(scale);
            legBackLeft.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        // 0.017453292 is pi / 180, which turns the pitch and yaw from degrees into radians.
        head.rotateAngleX = headPitch * 0.017453292F;
        head.rotateAngleY = netHeadYaw * 0.017453292F;
        // A quarter turn lays the 16-tall body box along the z axis.
        body.rotateAngleX = ((float) Math.PI / 2F);
        // Front right and back left share one phase; the other two add pi, so they swing the other
        // way. The swing peaks at 1.4 * limbSwingAmount radians, for example 0.7 at an amount of
        // 0.5.
        legFrontRight.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        legFrontLeft.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        legBackRight.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        legBackLeft.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }
}
