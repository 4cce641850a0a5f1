/*
 * Builds a humanoid model with two sets of parts. One set is the inherited biped parts plus
 * sleeve, pants and jacket overlays. The other is a group of custom parts on a 128 by 128 texture:
 * headwear, body overlay, thin limbs, cape, ear, straps, buckles, tassels and ear tips.
 * renderModel reads the CustomModel settings to pick a set: the custom parts take the inherited
 * head, arm and leg angles, while the overlays follow their limbs through setRotationAngles.
 * setVisible switches the overlays together with the parent parts, and all drawing sits inside one
 * matrix push and pop.
 */
package app.render;

public class ArmorModel2 extends BipedModel {
    public ModelPart rightSleeve;
    public ModelPart leftSleeve;
    public ModelPart rightPants;
    public ModelPart leftPants;
    public ModelPart jacket;
    private final ModelPart body;
    private final ModelPart head;
    /**
     * Fixed at construction: true gives 3-wide arm boxes pivoting at y 2.5 instead of 4-wide boxes
     * at y 2.0, and makes postRenderArm shift the arm pivot by half a unit.
     */
    private final boolean smallArms;
    private final ModelPart headwear;
    private final ModelPart bodyOverlay;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;
    private final ModelPart cape;
    private final ModelPart leftEar;
    private final ModelPart leftStrapA;
    private final ModelPart leftStrapB;
    private final ModelPart rightStrapA;
    private final ModelPart rightStrapB;
    private final ModelPart leftBuckleA;
    private final ModelPart leftBuckleB;
    private final ModelPart leftTassel;
    private final ModelPart rightBuckleA;
    private final ModelPart rightBuckleB;
    private final ModelPart rightTassel;
    private final ModelPart leftEarTip;
    private final ModelPart rightEarTip;


    public ArmorModel2(float scale, boolean smallArms) {
        super(scale, 0.0F, 64, 64);
        this.smallArms = smallArms;
        // A 6 by 6 by 1 box that only renderEars draws, after copying the head angles onto it.
        head = new ModelPart(this, 24, 0);
        head.addBox(-3.0F, -6.0F, -1.0F, 6, 6, 1, scale);

        body = new ModelPart(this, 0, 0);
        body.setTextureSize(64, 32);
        body.addBox(-5.0F, 0.0F, -1.0F, 10, 16, 1, scale);

        // Both branches build the arms and sleeves with matching pivots, so copying angles in
        // setRotationAngles keeps each sleeve on its arm; for example, the narrow right arm box
        // runs from x -1 to 2 around its pivot at x 5.
        if (smallArms) {
            this.bipedRightArm = new ModelPart(this, 32, 48);
            this.bipedRightArm.addBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, scale);
            this.bipedRightArm.setRotationPoint(5.0F, 2.5F, 0.0F);
            this.bipedLeftArm = new ModelPart(this, 40, 16);
            this.bipedLeftArm.addBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, scale);
            this.bipedLeftArm.setRotationPoint(-5.0F, 2.5F, 0.0F);
            this.rightSleeve = new ModelPart(this, 48, 48);
            // The sleeve gets scale + 0.25F where the arm gets scale; pants and jacket below use
            // the same +0.25F against their base parts.
            this.rightSleeve.addBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, scale + 0.25F);
            this.rightSleeve.setRotationPoint(5.0F, 2.5F, 0.0F);
            this.leftSleeve = new ModelPart(this, 40, 32);
            this.leftSleeve.addBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, scale + 0.25F);
            this.leftSleeve.setRotationPoint(-5.0F, 2.5F, 10.0F);
        } else {
            this.bipedRightArm = new ModelPart(this, 32, 48);
            this.bipedRightArm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
            this.bipedRightArm.setRotationPoint(5.0F, 2.0F, 0.0F);

            this.rightSleeve = new ModelPart(this, 48, 48);
            this.rightSleeve.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale + 0.25F);
            this.rightSleeve.setRotationPoint(5.0F, 2.0F, 0.0F);
            this.leftSleeve = new ModelPart(this, 40, 32);
            this.leftSleeve.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale + 0.25F);
            this.leftSleeve.setRotationPoint(-5.0F, 2.0F, 10.0F);
        }

        // Right leg and right pants share the pivot 1.9, 12, 0, so the pants turn about the same
        // point once setRotationAngles copies the leg angles.
        this.bipedRightLeg = new ModelPart(this, 16, 48);
        this.bipedRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        this.bipedRightLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
        this.rightPants = new ModelPart(this, 0, 48);
        this.rightPants.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale + 0.25F);
        this.rightPants.setRotationPoint(1.9F, 12.0F, 0.0F);
        this.leftPants = new ModelPart(this, 0, 32);
        this.leftPants.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale + 0.25F);
        this.leftPants.setRotationPoint(-1.9F, 12.0F, 0.0F);
        this.jacket = new ModelPart(this, 16, 32);
        this.jacket.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale + 0.25F);
        this.jacket.setRotationPoint(0.0F, 0.0F, 0.0F);

        // Raises the texture size for the custom parts that follow; each of them also calls
        // setTextureSize(128, 128) itself.
        textureWidth = 128;
        textureHeight = 128;
        // Every custom part is mirrored and starts at zero rotation through resetPose. Only
        // headwear, ear tips, arms and legs get angles later in renderModel; the cape, ear,
        // straps, buckles and tassels keep zero angles.
        headwear = new ModelPart(this, 0, 0);
        headwear.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8);
        headwear.setRotationPoint(0.0F, 0.0F, 0.0F);
        headwear.setTextureSize(128, 128);
        headwear.mirror = true;
        resetPose(this.headwear);

        bodyOverlay = new ModelPart(this, 16, 16);
        bodyOverlay.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4);
        bodyOverlay.setRotationPoint(0.0F, 0.0F, 0.0F);
        bodyOverlay.setTextureSize(128, 128);
        bodyOverlay.mirror = true;
        resetPose(bodyOverlay);

        leftArm = new ModelPart(this, 40, 16);
        leftArm.addBox(-3.0F, -2.0F, -2.0F, 2, 12, 2);
        leftArm.setRotationPoint(-3.0F, 2.0F, 1.0F);
        leftArm.setTextureSize(128, 128);
        leftArm.mirror = true;
        resetPose(leftArm);

        rightArm = new ModelPart(this, 40, 16);
        rightArm.addBox(-1.0F, -2.0F, -2.0F, 2, 12, 2);
        rightArm.setRotationPoint(5.0F, 2.0F, 1.0F);
        rightArm.setTextureSize(128, 128);
        rightArm.mirror = true;
        resetPose(this.rightArm);

        leftLeg = new ModelPart(this, 0, 16);
        leftLeg.addBox(-2.0F, 0.0F, -2.0F, 2, 12, 2);
        leftLeg.setRotationPoint(-2.0F, 12.0F, 1.0F);
        leftLeg.setTextureSize(128, 128);
        leftLeg.mirror = true;
        resetPose(leftLeg);

        rightLeg = new ModelPart(this, 0, 16);
        rightLeg.addBox(-2.0F, 0.0F, -2.0F, 2, 12, 2);
        rightLeg.setRotationPoint(4.0F, 12.0F, 1.0F);
        rightLeg.setTextureSize(128, 128);
        rightLeg.mirror = true;
        resetPose(rightLeg);

        cape = new ModelPart(this, 48, 0);
        cape.addBox(0.0F, 0.0F, 0.0F, 8, 8, 3);
        cape.setRotationPoint(-4.0F, 0.0F, 2.0F);
        cape.setTextureSize(128, 128);
        cape.mirror = true;
        resetPose(cape);

        leftEar = new ModelPart(this, 33, 0);
        leftEar.addBox(0.0F, 0.0F, 0.0F, 6, 6, 1);
        leftEar.setRotationPoint(-3.0F, 1.0F, 5.0F);
        leftEar.setTextureSize(128, 128);
        leftEar.mirror = true;
        resetPose(leftEar);

        leftStrapA = new ModelPart(this, 49, 17);
        leftStrapA.addBox(0.0F, 0.0F, 0.0F, 1, 1, 2);
        leftStrapA.setRotationPoint(4.0F, -1.0F, -1.0F);
        leftStrapA.setTextureSize(128, 128);
        leftStrapA.mirror = true;
        resetPose(leftStrapA);

        leftStrapB = new ModelPart(this, 49, 21);
        leftStrapB.addBox(0.0F, 0.0F, 0.0F, 1, 1, 1);
        leftStrapB.setRotationPoint(4.0F, 0.0F, 1.0F);
        leftStrapB.setTextureSize(128, 128);
        leftStrapB.mirror = true;
        resetPose(leftStrapB);

        rightStrapA = new ModelPart(this, 49, 24);
        rightStrapA.addBox(0.0F, 0.0F, 0.0F, 1, 1, 2);
        rightStrapA.setRotationPoint(-5.0F, -1.0F, -1.0F);
        rightStrapA.setTextureSize(128, 128);
        rightStrapA.mirror = true;
        resetPose(rightStrapA);

        rightStrapB = new ModelPart(this, 49, 28);
        rightStrapB.addBox(0.0F, 0.0F, 0.0F, 1, 1, 1);
        rightStrapB.setRotationPoint(4.0F, 1.0F, 2.0F);
        rightStrapB.setTextureSize(128, 128);
        rightStrapB.mirror = true;
        resetPose(rightStrapB);

        leftBuckleA = new ModelPart(this, 57, 17);
        leftBuckleA.addBox(0.0F, 0.0F, 0.0F, 1, 1, 1);
        leftBuckleA.setRotationPoint(-5.0F, 0.0F, 1.0F);
        leftBuckleA.setTextureSize(128, 128);
        leftBuckleA.mirror = true;
        resetPose(leftBuckleA);

        leftBuckleB = new ModelPart(this, 57, 21);
        leftBuckleB.addBox(0.0F, 0.0F, 0.0F, 1, 1, 1);
        leftBuckleB.setRotationPoint(-5.0F, 1.0F, 2.0F);
        leftBuckleB.setTextureSize(128, 128);
        leftBuckleB.mirror = true;
        resetPose(leftBuckleB);

        leftTassel = new ModelPart(this, 57, 24);
        leftTassel.addBox(0.0F, 0.0F, 0.0F, 1, 6, 1);
        leftTassel.setRotationPoint(-5.0F, 0.0F, -2.0F);
        leftTassel.setTextureSize(128, 128);
        leftTassel.mirror = true;
        resetPose(leftTassel);

        rightBuckleA = new ModelPart(this, 63, 17);
        rightBuckleA.addBox(0.0F, 0.0F, 0.0F, 1, 1, 2);
        rightBuckleA.setRotationPoint(-5.0F, 6.0F, 1.0F);
        rightBuckleA.setTextureSize(128, 128);
        rightBuckleA.mirror = true;
        resetPose(rightBuckleA);

        rightBuckleB = new ModelPart(this, 63, 21);
        rightBuckleB.addBox(0.0F, 0.0F, 0.0F, 1, 1, 2);
        rightBuckleB.setRotationPoint(4.0F, 6.0F, 1.0F);
        rightBuckleB.setTextureSize(128, 128);
        rightBuckleB.mirror = true;
        resetPose(rightBuckleB);

        rightTassel = new ModelPart(this, 63, 25);
        rightTassel.addBox(0.0F, 0.0F, 0.0F, 1, 6, 1);
        rightTassel.setRotationPoint(4.0F, 0.0F, -2.0F);
        rightTassel.setTextureSize(128, 128);
        rightTassel.mirror = true;
        resetPose(rightTassel);

        // No rotation point is set, so the ear tips are placed by their box offset alone: y -10 to
        // -8 sits directly above the headwear box, which spans y -8 to 0.
        leftEarTip = new ModelPart(this, 57, 12);
        leftEarTip.addBox(2.0F, -10.0F, -1.0F, 2, 2, 2);
        leftEarTip.setTextureSize(128, 128);
        leftEarTip.mirror = true;
        resetPose(leftEarTip);

        rightEarTip = new ModelPart(this, 48, 12);
        rightEarTip.addBox(-4.0F, -10.0F, -1.0F, 2, 2, 2);
        rightEarTip.setTextureSize(128, 128);
        rightEarTip.mirror = true;
        resetPose(rightEarTip);
    }

    @Override
    public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Everything below is drawn inside this push, so the child scale and the sneak shift are
        // undone by the popMatrix at the end.
        GlState.pushMatrix();
        String value = CustomModel.mode.value;
        // Because && binds tighter than ||, the trailing onlyMeAndFriends check applies only to
        // the friend test. The custom parts are used when the module is enabled, the mode is not
        // "Mini", and the filter is off or the entity is Minecraft2.getInstance().player or a
        // friend by name. Any other case takes the inherited path. If this test passes but the
        // mode is neither "Finn" nor "Mini", nothing is drawn.
        if ((!CustomModel.onlyMeAndFriends.getValue() || entity == Minecraft2.getInstance().player || Client.instance.friends.isFriend(entity.getName()) && CustomModel.onlyMeAndFriends.getValue()) && Client.instance.moduleManager.customModel.isEnabled() && !value.equals("Mini")) {
            if (value.equals("Finn")) {
                // Fills the biped angles that the copies below read; it must run before them or
                // the custom parts would get the previous frame's pose.
                setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

                // Headwear and both ear tips take the head angles, so they turn as one piece with
                // the head.
                headwear.rotateAngleX = bipedHead.rotateAngleX;
                headwear.rotateAngleY = bipedHead.rotateAngleY;
                headwear.rotateAngleZ = bipedHead.rotateAngleZ;

                leftEarTip.rotateAngleX = bipedHead.rotateAngleX;
                leftEarTip.rotateAngleY = bipedHead.rotateAngleY;
                leftEarTip.rotateAngleZ = bipedHead.rotateAngleZ;

                rightEarTip.rotateAngleX = bipedHead.rotateAngleX;
                rightEarTip.rotateAngleY = bipedHead.rotateAngleY;
                rightEarTip.rotateAngleZ = bipedHead.rotateAngleZ;

                // Only angles are copied; the custom limbs keep their own pivots, such as x -3 and
                // 5 for the arms instead of the biped -5 and 5.
                rightArm.rotateAngleX = bipedRightArm.rotateAngleX;
                rightArm.rotateAngleY = bipedRightArm.rotateAngleY;
                rightArm.rotateAngleZ = bipedRightArm.rotateAngleZ;
                leftArm.rotateAngleX = bipedLeftArm.rotateAngleX;
                leftArm.rotateAngleY = bipedLeftArm.rotateAngleY;
                leftArm.rotateAngleZ = bipedLeftArm.rotateAngleZ;
                leftLeg.rotateAngleX = bipedLeftLeg.rotateAngleX;
                leftLeg.rotateAngleY = bipedLeftLeg.rotateAngleY;
                leftLeg.rotateAngleZ = bipedLeftLeg.rotateAngleZ;
                rightLeg.rotateAngleX = bipedRightLeg.rotateAngleX;
                rightLeg.rotateAngleY = bipedRightLeg.rotateAngleY;
                rightLeg.rotateAngleZ = bipedRightLeg.rotateAngleZ;

                // No state changes between these calls, so their order only sets the drawing
                // order.
                headwear.render(scale);
                bodyOverlay.render(scale);
                leftArm.render(scale);
                rightArm.render(scale);
                leftLeg.render(scale);
                rightLeg.render(scale);
                cape.render(scale);
                leftEar.render(scale);
                leftStrapA.render(scale);
                leftStrapB.render(scale);
                rightStrapA.render(scale);
                rightStrapB.render(scale);
                leftBuckleA.render(scale);
                leftBuckleB.render(scale);
                leftTassel.render(scale);
                rightBuckleA.render(scale);
                rightBuckleB.render(scale);
                rightTassel.render(scale);
                leftEarTip.render(scale);
                rightEarTip.render(scale);
            }
        } else {
            // Draws the inherited biped first, then the overlays on top in the same matrix.
            super.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            if (isChild) {
                // Child overlays are drawn at half size and moved by 24 * scale on y in the scaled
                // space.
                GlState.scale(0.5F, 0.5F, 0.5F);
                GlState.translate(0.0F, 24.0F * scale, 0.0F);
                rightPants.render(scale);
                leftPants.render(scale);
                rightSleeve.render(scale);
                leftSleeve.render(scale);
                jacket.render(scale);
            } else {
                if (entity.isSneaking()) {
                    // The 0.2 shift applies only to the overlays drawn below, not to the biped
                    // already drawn by super.
                    GlState.translate(0.0F, 0.2F, 0.0F);
                }

                rightPants.render(scale);
                leftPants.render(scale);
                rightSleeve.render(scale);
                leftSleeve.render(scale);
                jacket.render(scale);
            }
        }

        GlState.popMatrix();
    }

    public void renderEars(float scale) {
        // Copies the head angles, then zeroes the X and Y pivot so the small head box turns about
        // the origin on those axes; the Z pivot is left as it is.
        copyModelAngles(bipedHead, head);
        head.rotationPointX = 0.0F;
        head.rotationPointY = 0.0F;
        head.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        // super must run first because the copies below read the angles it has just set; this
        // keeps each overlay posed like the limb or body it covers.
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        copyModelAngles(bipedRightLeg, rightPants);
        copyModelAngles(bipedLeftLeg, leftPants);
        copyModelAngles(bipedRightArm, rightSleeve);
        copyModelAngles(bipedLeftArm, leftSleeve);
        copyModelAngles(bipedBody, jacket);
    }

    @Override
    public void setVisible(boolean showModel) {
        // Also switches the overlays, body and head; the custom parts built for "Finn" mode are
        // not touched here.
        super.setVisible(showModel);
        rightSleeve.showModel = showModel;
        leftSleeve.showModel = showModel;
        rightPants.showModel = showModel;
        leftPants.showModel = showModel;
        jacket.showModel = showModel;
        body.showModel = showModel;
        head.showModel = showModel;
    }

    @Override
    public void postRenderArm(float scale, HandSide side) {
        // With small arms the pivot is moved 0.5 outward only for the postRender call and then
        // moved back. For example, a right arm at x 5.0 goes to 5.5 and returns to 5.0, so the
        // stored pivot stays the same for the next frame.
        ModelPart modelRenderer = getArm(side);
        if (smallArms) {
            modelRenderer.rotationPointX += 0.5F * (side == HandSide.RIGHT ? 1 : -1);
            modelRenderer.postRender(scale);
            modelRenderer.rotationPointX -= 0.5F * (side == HandSide.RIGHT ? 1 : -1);
        } else {
            modelRenderer.postRender(scale);
        }
    }

    /**
     * Zeroes all three angles; the constructor calls it on each custom part.
     */
    private void resetPose(ModelPart modelRenderer) {
        modelRenderer.rotateAngleX = 0.0F;
        modelRenderer.rotateAngleY = 0.0F;
        modelRenderer.rotateAngleZ = 0.0F;
    }
}
