/*
 * A bulky four-legged model on a 128 by 64 texture that replaces every part its parent built. The
 * head has a snout and two ears, and the body stacks two large boxes. setRotationAngles keeps the
 * parent's look and leg swing, then blends the pose toward an upright stance using the rise
 * progress of a PolarBearEntity.
 */
package app.render;

public class WolfModel extends QuadrupedModel2 {
    public WolfModel() {
        // The parent builds default parts and sets yOffset 8 and zOffset 4; every part is replaced
        // below, and zOffset is later raised to 6.
        super(12, 0.0F);
        textureWidth = 128;
        textureHeight = 64;
        head = new ModelPart(this, 0, 0);
        head.addBox(-3.5F, -3.0F, -3.0F, 7, 7, 7, 0.0F);
        head.setRotationPoint(0.0F, 10.0F, -16.0F);
        // Each setTextureOffset call sets the texture origin for the box added next: the snout at
        // 0, 44 and both ears at 26, 0.
        head.setTextureOffset(0, 44).addBox(-2.5F, 1.0F, -6.0F, 5, 3, 3, 0.0F);
        head.setTextureOffset(26, 0).addBox(-4.5F, -4.0F, -1.0F, 2, 2, 1, 0.0F);
        ModelPart ear = head.setTextureOffset(26, 0);
        // The mirror flag is set before the second ear box is added at x 2.5, opposite the first
        // at x -4.5.
        ear.mirror = true;
        ear.addBox(2.5F, -4.0F, -1.0F, 2, 2, 1, 0.0F);

        body = new ModelPart(this);
        // Two boxes in one part: a 14 by 14 by 11 block at y -13 to 1 and a 12 by 12 by 10 block
        // at y -25 to -13, laid along z by the body's quarter turn.
        body.setTextureOffset(0, 19).addBox(-5.0F, -13.0F, -7.0F, 14, 14, 11, 0.0F);
        body.setTextureOffset(39, 0).addBox(-4.0F, -25.0F, -7.0F, 12, 12, 10, 0.0F);
        body.setRotationPoint(-2.0F, 9.0F, 12.0F);

        int legLength = 10;
        legFrontRight = new ModelPart(this, 50, 22);
        legFrontRight.addBox(-2.0F, 0.0F, -2.0F, 4, 10, 8, 0.0F);
        legFrontRight.setRotationPoint(-3.5F, 14.0F, 6.0F);
        legFrontLeft = new ModelPart(this, 50, 22);
        legFrontLeft.addBox(-2.0F, 0.0F, -2.0F, 4, 10, 8, 0.0F);
        legFrontLeft.setRotationPoint(3.5F, 14.0F, 6.0F);
        legBackRight = new ModelPart(this, 50, 40);
        legBackRight.addBox(-2.0F, 0.0F, -2.0F, 4, 10, 6, 0.0F);
        legBackRight.setRotationPoint(-2.5F, 14.0F, -7.0F);
        legBackLeft = new ModelPart(this, 50, 40);
        legBackLeft.addBox(-2.0F, 0.0F, -2.0F, 4, 10, 6, 0.0F);
        legBackLeft.setRotationPoint(2.5F, 14.0F, -7.0F);

        // Spreads the legs outward; for example, the front right pivot goes from -3.5 to -4.5 and
        // the back pivots from z -7 to -8. That matches the back leg z that setRotationAngles sets
        // at rise 0.
        legFrontRight.rotationPointX -= 1.0F;
        legFrontLeft.rotationPointX += 1.0F;
        legFrontRight.rotationPointZ += 0.0F;
        legFrontLeft.rotationPointZ += 0.0F;
        legBackRight.rotationPointX -= 1.0F;
        legBackLeft.rotationPointX += 1.0F;
        legBackRight.rotationPointZ -= 1.0F;
        legBackLeft.rotationPointZ -= 1.0F;
        this.zOffset += 2.0F;
    }

    @Override
    public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        if (isChild) {
            // These assignments overwrite the fields on every child render, so the zOffset of 6
            // from the constructor is replaced by 4 here.
            yOffset = 16.0F;
            zOffset = 4.0F;
            GlState.pushMatrix();
            // The child head is drawn at two thirds size and the body and legs at half size, each
            // inside its own push and pop.
            GlState.scale(0.6666667F, 0.6666667F, 0.6666667F);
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
        // super sets the head look angles, the flat body and the leg swing; the lines below add
        // the rise pose on top.
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // timeDiff is the fraction past the last whole tick. An entity that is not a
        // PolarBearEntity keeps the lying pose (rise 0).
        float timeDiff = ageInTicks - entity.ticksAlive;
        float riseProgress = entity instanceof PolarBearEntity ? ((PolarBearEntity) entity).getRiseProgress(timeDiff) : 0.0F;
        // restFactor and riseSquared always sum to 1, so each value blends between its lying and
        // upright value. At rise 0.5, riseSquared is 0.25, so body y is 9 * 0.75 + 11 * 0.25 =
        // 9.5.
        float riseSquared = riseProgress * riseProgress;
        float restFactor = 1.0F - riseSquared;
        body.rotateAngleX = ((float) Math.PI / 2F) - riseSquared * (float) Math.PI * 0.35F;
        body.rotationPointY = 9.0F * restFactor + 11.0F * riseSquared;
        legBackRight.rotationPointY = 14.0F * restFactor + -6.0F * riseSquared;
        legBackRight.rotationPointZ = -8.0F * restFactor + -4.0F * riseSquared;
        // Subtracting keeps the walk swing from super and adds the rise tilt; the head uses += for
        // the same reason.
        legBackRight.rotateAngleX -= riseSquared * (float) Math.PI * 0.45F;
        // The left back leg copies the right one's pivot, so both back legs move together as the
        // body rises.
        legBackLeft.rotationPointY = legBackRight.rotationPointY;
        legBackLeft.rotationPointZ = legBackRight.rotationPointZ;
        legBackLeft.rotateAngleX -= riseSquared * (float) Math.PI * 0.45F;
        // At rise 0 this gives 10 and -16, the head pivot set in the constructor, so entities that
        // are not rising keep the built pose.
        head.rotationPointY = 10.0F * restFactor + -12.0F * riseSquared;
        head.rotationPointZ = -16.0F * restFactor + -3.0F * riseSquared;
        head.rotateAngleX += riseSquared * (float) Math.PI * 0.15F;
    }
}
