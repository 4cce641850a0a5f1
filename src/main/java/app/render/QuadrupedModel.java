/*
 * Builds a horse-like model from many box parts on a 128 by 128 texture, then poses and draws them
 * from an AbstractHorse's state. The constructor sets each part's box, texture offset and default
 * pivot. Each frame, setLivingAnimations recomputes pivots and angles from walking, rearing,
 * eating and mouth animation, copying the head's pose onto the parts that move with it and each
 * lower leg's pose onto its hoof. renderModel reads the same entity flags to choose which optional
 * groups to draw, and for babies it scales legs, body and head in separate matrix pushes. Both
 * methods cast the entity to AbstractHorse, so other entity types fail with ClassCastException.
 */
package app.render;

public class QuadrupedModel extends ModelBase {
    /**
     * Parts keep their constructor defaults only until setLivingAnimations overwrites pivots and
     * angles; the backPlate, tail, side, saddle, hornRight/hornLeft and wing groups are drawn only
     * when renderModel's flags allow.
     */
    private final ModelPart head;
    private final ModelPart hornBase;
    private final ModelPart hornTip;
    private final ModelPart earLeft;
    private final ModelPart earRight;
    private final ModelPart earLeftTip;
    private final ModelPart earRightTip;
    private final ModelPart neck;
    private final ModelPart saddle;
    private final ModelPart mane;
    private final ModelPart body;
    private final ModelPart nose;
    private final ModelPart jaw;
    private final ModelPart chin;
    private final ModelPart frontLegRight;
    private final ModelPart frontLowerRight;
    private final ModelPart frontHoofRight;
    private final ModelPart frontLegLeft;
    private final ModelPart frontLowerLeft;
    private final ModelPart frontHoofLeft;
    private final ModelPart hindLegRight;
    private final ModelPart hindLowerRight;
    private final ModelPart hindHoofRight;
    private final ModelPart hindLegLeft;
    private final ModelPart hindLowerLeft;
    private final ModelPart hindHoofLeft;
    private final ModelPart wingRight;
    private final ModelPart wingLeft;
    private final ModelPart backPlate;
    private final ModelPart backPlateCenter;
    private final ModelPart backPlateEdge;
    private final ModelPart tailRight;
    private final ModelPart tailRightTip;
    private final ModelPart tailLeft;
    private final ModelPart tailLeftTip;
    private final ModelPart hornRight;
    private final ModelPart hornLeft;
    private final ModelPart sideRight;
    private final ModelPart sideLeft;

    /**
     * Each part is created with its texture offset in the sheet, then given a box (corner offset
     * and integer size) relative to its pivot, the pivot itself, and in some cases a starting
     * angle in radians.
     */
    public QuadrupedModel() {
        this.textureWidth = 128;
        this.textureHeight = 128;

        this.body = new ModelPart(this, 0, 34);
        this.body.addBox(-5.0F, -8.0F, -19.0F, 10, 10, 24);
        this.body.setRotationPoint(0.0F, 11.0F, 9.0F);

        this.nose = new ModelPart(this, 44, 0);
        this.nose.addBox(-1.0F, -1.0F, 0.0F, 2, 2, 3);
        this.nose.setRotationPoint(0.0F, 3.0F, 14.0F);
        this.nose.rotateAngleX = -1.134464F;

        this.jaw = new ModelPart(this, 38, 7);
        this.jaw.addBox(-1.5F, -2.0F, 3.0F, 3, 4, 7);
        this.jaw.setRotationPoint(0.0F, 3.0F, 14.0F);
        this.jaw.rotateAngleX = -1.134464F;

        this.chin = new ModelPart(this, 24, 3);
        this.chin.addBox(-1.5F, -4.5F, 9.0F, 3, 4, 7);
        this.chin.setRotationPoint(0.0F, 3.0F, 14.0F);
        this.chin.rotateAngleX = -1.3962634F;

        // Front legs pivot at Z 11 and hind legs at Z -8; upper legs pivot at Y 9, lower legs and
        // hooves at Y 16, which is 9 plus the 7-unit leg length used in setLivingAnimations.
        this.frontLegRight = new ModelPart(this, 78, 29);
        this.frontLegRight.addBox(-2.5F, -2.0F, -2.5F, 4, 9, 5);
        this.frontLegRight.setRotationPoint(4.0F, 9.0F, 11.0F);

        this.frontLowerRight = new ModelPart(this, 78, 43);
        this.frontLowerRight.addBox(-2.0F, 0.0F, -1.5F, 3, 5, 3);
        this.frontLowerRight.setRotationPoint(4.0F, 16.0F, 11.0F);

        this.frontHoofRight = new ModelPart(this, 78, 51);
        this.frontHoofRight.addBox(-2.5F, 5.1F, -2.0F, 4, 3, 4);
        this.frontHoofRight.setRotationPoint(4.0F, 16.0F, 11.0F);

        this.frontLegLeft = new ModelPart(this, 96, 29);
        this.frontLegLeft.addBox(-1.5F, -2.0F, -2.5F, 4, 9, 5);
        this.frontLegLeft.setRotationPoint(-4.0F, 9.0F, 11.0F);

        this.frontLowerLeft = new ModelPart(this, 96, 43);
        this.frontLowerLeft.addBox(-1.0F, 0.0F, -1.5F, 3, 5, 3);
        this.frontLowerLeft.setRotationPoint(-4.0F, 16.0F, 11.0F);

        this.frontHoofLeft = new ModelPart(this, 96, 51);
        this.frontHoofLeft.addBox(-1.5F, 5.1F, -2.0F, 4, 3, 4);
        this.frontHoofLeft.setRotationPoint(-4.0F, 16.0F, 11.0F);

        this.hindLegRight = new ModelPart(this, 44, 29);
        this.hindLegRight.addBox(-1.9F, -1.0F, -2.1F, 3, 8, 4);
        this.hindLegRight.setRotationPoint(4.0F, 9.0F, -8.0F);

        this.hindLowerRight = new ModelPart(this, 44, 41);
        this.hindLowerRight.addBox(-1.9F, 0.0F, -1.6F, 3, 5, 3);
        this.hindLowerRight.setRotationPoint(4.0F, 16.0F, -8.0F);

        this.hindHoofRight = new ModelPart(this, 44, 51);
        this.hindHoofRight.addBox(-2.4F, 5.1F, -2.1F, 4, 3, 4);
        this.hindHoofRight.setRotationPoint(4.0F, 16.0F, -8.0F);

        this.hindLegLeft = new ModelPart(this, 60, 29);
        this.hindLegLeft.addBox(-1.1F, -1.0F, -2.1F, 3, 8, 4);
        this.hindLegLeft.setRotationPoint(-4.0F, 9.0F, -8.0F);

        this.hindLowerLeft = new ModelPart(this, 60, 41);
        this.hindLowerLeft.addBox(-1.1F, 0.0F, -1.6F, 3, 5, 3);
        this.hindLowerLeft.setRotationPoint(-4.0F, 16.0F, -8.0F);

        this.hindHoofLeft = new ModelPart(this, 60, 51);
        this.hindHoofLeft.addBox(-1.6F, 5.1F, -2.1F, 4, 3, 4);
        this.hindHoofLeft.setRotationPoint(-4.0F, 16.0F, -8.0F);

        // head, neck, mane, ears and hornRight/hornLeft share the pivot (0, 4, -10) and a starting
        // X angle of 0.5235988, so they turn as one group once setLivingAnimations copies the
        // head's pose to them.
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-2.5F, -10.0F, -1.5F, 5, 5, 7);
        this.head.setRotationPoint(0.0F, 4.0F, -10.0F);
        this.head.rotateAngleX = 0.5235988F;

        this.hornBase = new ModelPart(this, 24, 18);
        this.hornBase.addBox(-2.0F, -10.0F, -7.0F, 4, 3, 6);
        this.hornBase.setRotationPoint(0.0F, 3.95F, -10.0F);
        this.hornBase.rotateAngleX = 0.5235988F;

        this.hornTip = new ModelPart(this, 24, 27);
        this.hornTip.addBox(-2.0F, -7.0F, -6.5F, 4, 2, 5);
        this.hornTip.setRotationPoint(0.0F, 4.0F, -10.0F);
        this.hornTip.rotateAngleX = 0.5235988F;

        // Only hornBase and hornTip are attached to head as children; they are never rendered
        // directly below, while the other head-group parts are separate and follow head through
        // copied values.
        this.head.addChild(this.hornBase);
        this.head.addChild(this.hornTip);

        this.earLeft = new ModelPart(this, 0, 0);
        this.earLeft.addBox(0.45F, -12.0F, 4.0F, 2, 3, 1);
        this.earLeft.setRotationPoint(0.0F, 4.0F, -10.0F);
        this.earLeft.rotateAngleX = 0.5235988F;

        this.earRight = new ModelPart(this, 0, 0);
        this.earRight.addBox(-2.45F, -12.0F, 4.0F, 2, 3, 1);
        this.earRight.setRotationPoint(0.0F, 4.0F, -10.0F);
        this.earRight.rotateAngleX = 0.5235988F;

        this.earLeftTip = new ModelPart(this, 0, 12);
        this.earLeftTip.addBox(-2.0F, -16.0F, 4.0F, 2, 7, 1);
        this.earLeftTip.setRotationPoint(0.0F, 4.0F, -10.0F);
        this.earLeftTip.rotateAngleX = 0.5235988F;
        this.earLeftTip.rotateAngleZ = 0.2617994F;

        this.earRightTip = new ModelPart(this, 0, 12);
        this.earRightTip.addBox(0.0F, -16.0F, 4.0F, 2, 7, 1);
        this.earRightTip.setRotationPoint(0.0F, 4.0F, -10.0F);
        this.earRightTip.rotateAngleX = 0.5235988F;
        this.earRightTip.rotateAngleZ = -0.2617994F;

        this.neck = new ModelPart(this, 0, 12);
        this.neck.addBox(-2.05F, -9.8F, -2.0F, 4, 14, 8);
        this.neck.setRotationPoint(0.0F, 4.0F, -10.0F);
        this.neck.rotateAngleX = 0.5235988F;

        this.wingRight = new ModelPart(this, 0, 34);
        this.wingRight.addBox(-3.0F, 0.0F, 0.0F, 8, 8, 3);
        this.wingRight.setRotationPoint(-7.5F, 3.0F, 10.0F);
        this.wingRight.rotateAngleY = 1.5707964F;

        this.wingLeft = new ModelPart(this, 0, 47);
        this.wingLeft.addBox(-3.0F, 0.0F, 0.0F, 8, 8, 3);
        this.wingLeft.setRotationPoint(4.5F, 3.0F, 10.0F);
        this.wingLeft.rotateAngleY = 1.5707964F;

        this.backPlate = new ModelPart(this, 80, 0);
        this.backPlate.addBox(-5.0F, 0.0F, -3.0F, 10, 1, 8);
        this.backPlate.setRotationPoint(0.0F, 2.0F, 2.0F);

        this.backPlateCenter = new ModelPart(this, 106, 9);
        this.backPlateCenter.addBox(-1.5F, -1.0F, -3.0F, 3, 1, 2);
        this.backPlateCenter.setRotationPoint(0.0F, 2.0F, 2.0F);

        this.backPlateEdge = new ModelPart(this, 80, 9);
        this.backPlateEdge.addBox(-4.0F, -1.0F, 3.0F, 8, 1, 2);
        this.backPlateEdge.setRotationPoint(0.0F, 2.0F, 2.0F);

        this.tailRightTip = new ModelPart(this, 74, 0);
        this.tailRightTip.addBox(-0.5F, 6.0F, -1.0F, 1, 2, 2);
        this.tailRightTip.setRotationPoint(5.0F, 3.0F, 2.0F);

        this.tailRight = new ModelPart(this, 70, 0);
        this.tailRight.addBox(-0.5F, 0.0F, -0.5F, 1, 6, 1);
        this.tailRight.setRotationPoint(5.0F, 3.0F, 2.0F);

        this.tailLeftTip = new ModelPart(this, 74, 4);
        this.tailLeftTip.addBox(-0.5F, 6.0F, -1.0F, 1, 2, 2);
        this.tailLeftTip.setRotationPoint(-5.0F, 3.0F, 2.0F);

        this.tailLeft = new ModelPart(this, 80, 0);
        this.tailLeft.addBox(-0.5F, 0.0F, -0.5F, 1, 6, 1);
        this.tailLeft.setRotationPoint(-5.0F, 3.0F, 2.0F);

        this.hornRight = new ModelPart(this, 74, 13);
        this.hornRight.addBox(1.5F, -8.0F, -4.0F, 1, 2, 2);
        this.hornRight.setRotationPoint(0.0F, 4.0F, -10.0F);
        this.hornRight.rotateAngleX = 0.5235988F;

        this.hornLeft = new ModelPart(this, 74, 13);
        this.hornLeft.addBox(-2.5F, -8.0F, -4.0F, 1, 2, 2);
        this.hornLeft.setRotationPoint(0.0F, 4.0F, -10.0F);
        this.hornLeft.rotateAngleX = 0.5235988F;

        // The side boxes have zero width in X, so each one is a flat 3 by 16 plane.
        this.sideRight = new ModelPart(this, 44, 10);
        this.sideRight.addBox(2.6F, -6.0F, -6.0F, 0, 3, 16);
        this.sideRight.setRotationPoint(0.0F, 4.0F, -10.0F);

        this.sideLeft = new ModelPart(this, 44, 5);
        this.sideLeft.addBox(-2.6F, -6.0F, -6.0F, 0, 3, 16);
        this.sideLeft.setRotationPoint(0.0F, 4.0F, -10.0F);

        this.mane = new ModelPart(this, 58, 0);
        this.mane.addBox(-1.0F, -11.5F, 5.0F, 2, 16, 4);
        this.mane.setRotationPoint(0.0F, 4.0F, -10.0F);
        this.mane.rotateAngleX = 0.5235988F;

        this.saddle = new ModelPart(this, 80, 12);
        this.saddle.addBox(-2.5F, -10.1F, -7.0F, 5, 5, 12, 0.2F);
        this.saddle.setRotationPoint(0.0F, 4.0F, -10.0F);
        this.saddle.rotateAngleX = 0.5235988F;
    }

    @Override
    public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Eat progress is sampled with a partial tick of 0 here, whereas setLivingAnimations
        // passes the real partial tick.
        AbstractHorse abstracthorse = (AbstractHorse)entity;
        float eatAmount = abstracthorse.getEatAnimation(0.0F);
        // special is the baby flag; saddle and chest are forced false for babies, so the saddle
        // group and wings are never drawn inside the scaled matrices.
        boolean special = abstracthorse.isBaby();
        boolean saddle = !special && abstracthorse.isSaddled();
        boolean chestedType = abstracthorse instanceof AbstractChestedHorse;
        boolean chest = !special && chestedType && ((AbstractChestedHorse)abstracthorse).isChested();
        // size comes from getSprintSpeedFactor and is used only in the baby scaling below.
        float size = abstracthorse.getSprintSpeedFactor();
        // side matters only inside the saddle branch, where it adds the two flat side planes.
        boolean side = abstracthorse.isBeingRidden();

        if (saddle) {
            this.saddle.render(scale);
            this.backPlate.render(scale);
            this.backPlateCenter.render(scale);
            this.backPlateEdge.render(scale);
            this.tailRight.render(scale);
            this.tailRightTip.render(scale);
            this.tailLeft.render(scale);
            this.tailLeftTip.render(scale);
            this.hornRight.render(scale);
            this.hornLeft.render(scale);
            if (side) {
                this.sideRight.render(scale);
                this.sideLeft.render(scale);
            }
        }

        // Legs are scaled by size and lifted so the feet stay on the ground
        if (special) {
            GlState.pushMatrix();
            // With size 0.5 the legs are scaled to (0.5, 0.75, 0.5) and shifted by 0.95 * 0.5 =
            // 0.475.
            GlState.scale(size, 0.5F + size * 0.5F, size);
            GlState.translate(0, 0.95F * (1 - size), 0);
        }
        this.frontLegRight.render(scale);
        this.frontLowerRight.render(scale);
        this.frontHoofRight.render(scale);
        this.frontLegLeft.render(scale);
        this.frontLowerLeft.render(scale);
        this.frontHoofLeft.render(scale);
        this.hindLegRight.render(scale);
        this.hindLowerRight.render(scale);
        this.hindHoofRight.render(scale);
        this.hindLegLeft.render(scale);
        this.hindLowerLeft.render(scale);
        this.hindHoofLeft.render(scale);
        // Each group pops the previous matrix and pushes a fresh one, so the transforms do not
        // stack; with size 0.5 the body is scaled by 0.5 and shifted by 1.35 * 0.5 = 0.675.
        if (special) {
            GlState.popMatrix();
            GlState.pushMatrix();
            GlState.scale(size, size, size);
            GlState.translate(0, 1.35F * (1 - size), 0);
        }
        this.body.render(scale);
        this.nose.render(scale);
        this.jaw.render(scale);
        this.chin.render(scale);
        this.neck.render(scale);
        this.mane.render(scale);

        if (special) {
            GlState.popMatrix();
            GlState.pushMatrix();
            // The head shrinks less than the body: size 0.5 gives 0.5 + 0.25 * 0.5 = 0.625.
            float headScale = 0.5F + size * size * 0.5F;
            GlState.scale(headScale, headScale, headScale);

            if (eatAmount <= 0.0F) {
                GlState.translate(0, 1.35F * (1 - size), 0);
            } else {
                // Blends the Y shift between 1.35 and 0.9 times (1 - size) by eatAmount and adds a
                // Z shift; with size 0.5, eatAmount 1 gives Y 0.45 and Z 0.075, and eatAmount 0.5
                // gives Y 0.5625 and Z 0.0375.
                GlState.translate(0, 0.9F * (1 - size) * eatAmount + 1.35F * (1 - size) * (1.0F - eatAmount), 0.15F * (1 - size) * eatAmount);
            }
        }

        // The ear pair is chosen by chestedType alone, not gated by special, so babies get the
        // same choice.
        if (chestedType) {
            this.earLeftTip.render(scale);
            this.earRightTip.render(scale);
        } else {
            this.earLeft.render(scale);
            this.earRight.render(scale);
        }

        this.head.render(scale);

        if (special) {
            GlState.popMatrix();
        }

        // Drawn after the last pop, so the wings use the unscaled matrix.
        if (chest) {
            this.wingRight.render(scale);
            this.wingLeft.render(scale);
        }
    }

    /**
     * Interpolates the shorter way round by folding the difference into [-180, 180) degrees: a =
     * 350 and b = 10 give delta -340 + 360 = 20, so t = 0.5 returns 360. The result itself is not
     * folded back into any range.
     */
    private float lerpAngle(float a, float b, float t) {
        float delta = b - a;
        while (delta < -180.0F) {
            delta += 360.0F;
        }

        while (delta >= 180.0F) {
            delta -= 360.0F;
        }

        return a + t * delta;
    }

    @Override
    public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        super.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
        // Yaws are in degrees; only the difference headYaw - bodyYaw is used to turn the head.
        float bodyYaw = this.lerpAngle(entity.prevRenderYawOffsetAlt, entity.renderYawOffset, partialTicks);
        float headYaw = this.lerpAngle(entity.prevRotationYawHeadNew, entity.prevRotationYawHead, partialTicks);
        float pitch = entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks;
        float yawDelta = headYaw - bodyYaw;
        // 0.017453292 converts degrees to radians, so a pitch of 30 gives about 0.5236.
        float headPitch = pitch * 0.017453292F;
        // The head may turn at most 20 degrees either way relative to the body.
        if (yawDelta > 20.0F) {
            yawDelta = 20.0F;
        }

        if (yawDelta < -20.0F) {
            yawDelta = -20.0F;
        }

        // Above a limbSwingAmount of 0.2 the head nods with the walk cycle, by at most 0.15 *
        // limbSwingAmount radians.
        if (limbSwingAmount > 0.2F) {
            headPitch += MathHelper.cos(limbSwing * 0.4F) * 0.15F * limbSwingAmount;
        }

        AbstractHorse abstracthorse = (AbstractHorse)entity;
        float eat = abstracthorse.getEatAnimation(partialTicks);
        float rear = abstracthorse.getRearAnimation(partialTicks);
        float notRear = 1.0F - rear;
        float mouth = abstracthorse.getMouthAnimation(partialTicks);
        // Any non-zero tailCounter counts as wagging, whatever its sign.
        boolean tailWagging = abstracthorse.tailCounter != 0;
        boolean saddled = abstracthorse.isSaddled();
        boolean ridden = abstracthorse.isBeingRidden();
        float age = entity.ticksAlive + partialTicks;
        // Adding pi puts the walk cosine in opposite phase to limbSwing * 0.6662; walkSwing scales
        // it by 0.8 and by the swing amount.
        float walkCos = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI);
        float walkSwing = walkCos * 0.8F * limbSwingAmount;
        // These pivots and the body angle are reset to their defaults first because the blends
        // below read the current value back in; without the reset each frame would blend against
        // the previous frame's result and drift.
        this.head.rotationPointY = 4.0F;
        this.head.rotationPointZ = -10.0F;
        this.nose.rotationPointY = 3.0F;
        this.jaw.rotationPointZ = 14.0F;
        this.wingLeft.rotationPointY = 3.0F;
        this.wingLeft.rotationPointZ = 10.0F;
        this.body.rotateAngleX = 0.0F;
        this.head.rotateAngleX = 0.5235988F + headPitch;
        this.head.rotateAngleY = yawDelta * 0.017453292F;
        // Rear, eat and the normal pose are weighted, with the normal pose getting 1 - max(rear,
        // eat). With rear 0 and eat 1 the head angle becomes 2.1816616 and its pivot moves to Y
        // 11, Z -10. With rear 1 the pivot moves to Y -6, Z -1. With rear 0.5 and eat 0, Y is -3 +
        // 0.5 * 4 = -1.
        this.head.rotateAngleX = rear * (0.2617994F + headPitch) + eat * 2.1816616F + (1.0F - Math.max(rear, eat)) * this.head.rotateAngleX;
        this.head.rotateAngleY = rear * yawDelta * 0.017453292F + (1.0F - Math.max(rear, eat)) * this.head.rotateAngleY;
        this.head.rotationPointY = rear * -6.0F + eat * 11.0F + (1.0F - Math.max(rear, eat)) * this.head.rotationPointY;
        this.head.rotationPointZ = rear * -1.0F + eat * -10.0F + (1.0F - Math.max(rear, eat)) * this.head.rotationPointZ;
        this.nose.rotationPointY = rear * 9.0F + notRear * this.nose.rotationPointY;
        this.jaw.rotationPointZ = rear * 18.0F + notRear * this.jaw.rotationPointZ;
        this.wingLeft.rotationPointY = rear * 5.5F + notRear * this.wingLeft.rotationPointY;
        this.wingLeft.rotationPointZ = rear * 15.0F + notRear * this.wingLeft.rotationPointZ;
        // At full rear the body tips to -0.7853982 about X; the nose, jaw and wingLeft pivots
        // blend linearly between their reset values and their rearing values.
        this.body.rotateAngleX = rear * -0.7853982F + notRear * this.body.rotateAngleX;
        // Ears, neck and mane copy the head's final pivot and angles, so these assignments must
        // stay after the head blend above.
        this.earLeft.rotationPointY = this.head.rotationPointY;
        this.earRight.rotationPointY = this.head.rotationPointY;
        this.earLeftTip.rotationPointY = this.head.rotationPointY;
        this.earRightTip.rotationPointY = this.head.rotationPointY;
        this.neck.rotationPointY = this.head.rotationPointY;
        // hornBase and hornTip get small fixed pivots instead of the head's values; mouth moves
        // them apart in Z and tilts them in opposite directions.
        this.hornBase.rotationPointY = 0.02F;
        this.hornTip.rotationPointY = 0.00F;
        this.mane.rotationPointY = this.head.rotationPointY;
        this.earLeft.rotationPointZ = this.head.rotationPointZ;
        this.earRight.rotationPointZ = this.head.rotationPointZ;
        this.earLeftTip.rotationPointZ = this.head.rotationPointZ;
        this.earRightTip.rotationPointZ = this.head.rotationPointZ;
        this.neck.rotationPointZ = this.head.rotationPointZ;
        this.hornBase.rotationPointZ = 0.02F - mouth;
        this.hornTip.rotationPointZ = mouth;
        this.mane.rotationPointZ = this.head.rotationPointZ;
        this.earLeft.rotateAngleX = this.head.rotateAngleX;
        this.earRight.rotateAngleX = this.head.rotateAngleX;
        this.earLeftTip.rotateAngleX = this.head.rotateAngleX;
        this.earRightTip.rotateAngleX = this.head.rotateAngleX;
        this.neck.rotateAngleX = this.head.rotateAngleX;
        this.hornBase.rotateAngleX = -0.09424778F * mouth;
        this.hornTip.rotateAngleX = 0.15707964F * mouth;
        this.mane.rotateAngleX = this.head.rotateAngleX;
        this.earLeft.rotateAngleY = this.head.rotateAngleY;
        this.earRight.rotateAngleY = this.head.rotateAngleY;
        this.earLeftTip.rotateAngleY = this.head.rotateAngleY;
        this.earRightTip.rotateAngleY = this.head.rotateAngleY;
        this.neck.rotateAngleY = this.head.rotateAngleY;
        this.hornBase.rotateAngleY = 0.0F;
        this.hornTip.rotateAngleY = 0.0F;
        this.mane.rotateAngleY = this.head.rotateAngleY;
        // wingRight and wingLeft swing in opposite directions by one fifth of walkSwing.
        this.wingRight.rotateAngleX = walkSwing / 5.0F;
        this.wingLeft.rotateAngleX = -walkSwing / 5.0F;
        // rearCos is driven by the entity's age rather than by limbSwing, so the rearing kick
        // keeps cycling while standing still.
        float legBend = 0.2617994F * rear;
        float rearCos = MathHelper.cos(age * 0.6F + (float)Math.PI);
        // Hind pivots blend from (9, -8) when standing to (-2, -2) at full rear; rear 0.5 gives
        // (3.5, -5).
        this.hindLegRight.rotationPointY = (-2.0F * rear + 9.0F * notRear);
        this.hindLegRight.rotationPointZ = (-2.0F * rear + -8.0F * notRear);
        this.hindLegLeft.rotationPointY = this.hindLegRight.rotationPointY;
        this.hindLegLeft.rotationPointZ = this.hindLegRight.rotationPointZ;
        // Each lower leg is placed 7 units from its upper leg's pivot along the leg angle a, since
        // sin(pi/2 + a) equals cos a for Y and cos(-pi/2 + a) equals sin a for Z. With a = 0 the
        // front lower leg sits at Y 9 + 7 = 16, matching its constructor pivot; the front upper
        // pivots are never changed here.
        this.frontLowerRight.rotationPointY = this.frontLegRight.rotationPointY + MathHelper.sin(((float)Math.PI / 2F) + legBend + notRear * -walkCos * 0.5F * limbSwingAmount) * 7.0F;
        this.frontLowerRight.rotationPointZ = this.frontLegRight.rotationPointZ + MathHelper.cos(-((float)Math.PI / 2F) + legBend + notRear * -walkCos * 0.5F * limbSwingAmount) * 7.0F;
        this.frontLowerLeft.rotationPointY = this.frontLegLeft.rotationPointY + MathHelper.sin(((float)Math.PI / 2F) + legBend + notRear * walkCos * 0.5F * limbSwingAmount) * 7.0F;
        this.frontLowerLeft.rotationPointZ = this.frontLegLeft.rotationPointZ + MathHelper.cos(-((float)Math.PI / 2F) + legBend + notRear * walkCos * 0.5F * limbSwingAmount) * 7.0F;
        // Each hind leg angle mixes a rearing kick around -pi/3, offset by rearCos in opposite
        // senses for the two legs, with the walk swing, weighted by rear and notRear.
        float hindRightAngle = (-(float)Math.PI / 3F + rearCos) * rear + walkSwing * notRear;
        float hindLeftAngle = (-(float)Math.PI / 3F - rearCos) * rear + -walkSwing * notRear;
        this.hindLowerRight.rotationPointY = this.hindLegRight.rotationPointY + MathHelper.sin(((float)Math.PI / 2F) + hindRightAngle) * 7.0F;
        this.hindLowerRight.rotationPointZ = this.hindLegRight.rotationPointZ + MathHelper.cos(-((float)Math.PI / 2F) + hindRightAngle) * 7.0F;
        this.hindLowerLeft.rotationPointY = this.hindLegLeft.rotationPointY + MathHelper.sin(((float)Math.PI / 2F) + hindLeftAngle) * 7.0F;
        this.hindLowerLeft.rotationPointZ = this.hindLegLeft.rotationPointZ + MathHelper.cos(-((float)Math.PI / 2F) + hindLeftAngle) * 7.0F;
        this.frontLegRight.rotateAngleX = legBend + walkCos * -0.5F * limbSwingAmount * notRear;
        // Let x be walkCos * 0.5 * limbSwingAmount: the right lower leg gets -x - max(0, x), so x
        // = 0.2 gives -0.4 while x = -0.2 gives 0.2; the left leg mirrors this with -x.
        this.frontLowerRight.rotateAngleX = -0.08726646F * rear + (-walkCos * 0.5F * limbSwingAmount - Math.max(0.0F, walkCos * 0.5F * limbSwingAmount)) * notRear;
        // Each hoof copies its lower leg's angle here and its pivot further down, so the hoof
        // moves as one piece with that leg.
        this.frontHoofRight.rotateAngleX = this.frontLowerRight.rotateAngleX;
        this.frontLegLeft.rotateAngleX = legBend + walkCos * 0.5F * limbSwingAmount * notRear;
        this.frontLowerLeft.rotateAngleX = -0.08726646F * rear + (walkCos * 0.5F * limbSwingAmount - Math.max(0.0F, -walkCos * 0.5F * limbSwingAmount)) * notRear;
        this.frontHoofLeft.rotateAngleX = this.frontLowerLeft.rotateAngleX;
        this.hindLegRight.rotateAngleX = hindRightAngle;
        // While rearing, the lower hind leg bends by an extra pi * max(0, 0.2 + 0.2 * rearCos),
        // which ranges from 0 to 0.4 pi; the left leg uses 0.2 - 0.2 * rearCos, so the two legs
        // alternate.
        this.hindLowerRight.rotateAngleX = (this.hindLegRight.rotateAngleX + (float)Math.PI * (float)Math.max(0.0D, (double)(0.2F + rearCos * 0.2F))) * rear + (walkSwing + Math.max(0.0F, walkCos * 0.5F * limbSwingAmount)) * notRear;
        this.hindHoofRight.rotateAngleX = this.hindLowerRight.rotateAngleX;
        this.hindLegLeft.rotateAngleX = hindLeftAngle;
        this.hindLowerLeft.rotateAngleX = (this.hindLegLeft.rotateAngleX + (float)Math.PI * (float)Math.max(0.0D, (double)(0.2F - rearCos * 0.2F))) * rear + (-walkSwing + Math.max(0.0F, -walkCos * 0.5F * limbSwingAmount)) * notRear;
        this.hindHoofLeft.rotateAngleX = this.hindLowerLeft.rotateAngleX;
        // Hoof pivots are copied only after the lower-leg pivots above have their final values.
        this.frontHoofRight.rotationPointY = this.frontLowerRight.rotationPointY;
        this.frontHoofRight.rotationPointZ = this.frontLowerRight.rotationPointZ;
        this.frontHoofLeft.rotationPointY = this.frontLowerLeft.rotationPointY;
        this.frontHoofLeft.rotationPointZ = this.frontLowerLeft.rotationPointZ;
        this.hindHoofRight.rotationPointY = this.hindLowerRight.rotationPointY;
        this.hindHoofRight.rotationPointZ = this.hindLowerRight.rotationPointZ;
        this.hindHoofLeft.rotationPointY = this.hindLowerLeft.rotationPointY;
        this.hindHoofLeft.rotationPointZ = this.hindLowerLeft.rotationPointZ;
        // The saddle group is updated only when saddled, matching renderModel, which draws it only
        // for saddled non-babies.
        if (saddled) {
            // The backPlate pivot blends from (2, 2) to (0.5, 11) at full rear; the other back
            // pieces and the tails copy it, and the back pieces take the body's X angle.
            this.backPlate.rotationPointY = rear * 0.5F + notRear * 2.0F;
            this.backPlate.rotationPointZ = rear * 11.0F + notRear * 2.0F;
            this.backPlateCenter.rotationPointY = this.backPlate.rotationPointY;
            this.backPlateEdge.rotationPointY = this.backPlate.rotationPointY;
            this.tailRight.rotationPointY = this.backPlate.rotationPointY;
            this.tailLeft.rotationPointY = this.backPlate.rotationPointY;
            this.tailRightTip.rotationPointY = this.backPlate.rotationPointY;
            this.tailLeftTip.rotationPointY = this.backPlate.rotationPointY;
            // wingRight's pivot is synced to wingLeft's only in this branch.
            this.wingRight.rotationPointY = this.wingLeft.rotationPointY;
            this.backPlateCenter.rotationPointZ = this.backPlate.rotationPointZ;
            this.backPlateEdge.rotationPointZ = this.backPlate.rotationPointZ;
            this.tailRight.rotationPointZ = this.backPlate.rotationPointZ;
            this.tailLeft.rotationPointZ = this.backPlate.rotationPointZ;
            this.tailRightTip.rotationPointZ = this.backPlate.rotationPointZ;
            this.tailLeftTip.rotationPointZ = this.backPlate.rotationPointZ;
            this.wingRight.rotationPointZ = this.wingLeft.rotationPointZ;
            this.backPlate.rotateAngleX = this.body.rotateAngleX;
            this.backPlateCenter.rotateAngleX = this.body.rotateAngleX;
            this.backPlateEdge.rotateAngleX = this.body.rotateAngleX;
            this.sideRight.rotationPointY = this.head.rotationPointY;
            this.sideLeft.rotationPointY = this.head.rotationPointY;
            this.saddle.rotationPointY = this.head.rotationPointY;
            this.hornRight.rotationPointY = this.head.rotationPointY;
            this.hornLeft.rotationPointY = this.head.rotationPointY;
            this.sideRight.rotationPointZ = this.head.rotationPointZ;
            this.sideLeft.rotationPointZ = this.head.rotationPointZ;
            this.saddle.rotationPointZ = this.head.rotationPointZ;
            this.hornRight.rotationPointZ = this.head.rotationPointZ;
            this.hornLeft.rotationPointZ = this.head.rotationPointZ;
            // The side planes take the raw headPitch rather than the blended head angle, but share
            // the head's pivot and Y turn.
            this.sideRight.rotateAngleX = headPitch;
            this.sideLeft.rotateAngleX = headPitch;
            this.saddle.rotateAngleX = this.head.rotateAngleX;
            this.hornRight.rotateAngleX = this.head.rotateAngleX;
            this.hornLeft.rotateAngleX = this.head.rotateAngleX;
            this.saddle.rotateAngleY = this.head.rotateAngleY;
            this.hornRight.rotateAngleY = this.head.rotateAngleY;
            this.sideRight.rotateAngleY = this.head.rotateAngleY;
            this.hornLeft.rotateAngleY = this.head.rotateAngleY;
            this.sideLeft.rotateAngleY = this.head.rotateAngleY;
            // When ridden, the tail parts hold a fixed -1.0471976 X angle with no Z tilt;
            // otherwise they sway with walkSwing, the left pair tilting opposite to the right in
            // Z.
            if (ridden) {
                this.tailRight.rotateAngleX = -1.0471976F;
                this.tailRightTip.rotateAngleX = -1.0471976F;
                this.tailLeft.rotateAngleX = -1.0471976F;
                this.tailLeftTip.rotateAngleX = -1.0471976F;
                this.tailRight.rotateAngleZ = 0.0F;
                this.tailRightTip.rotateAngleZ = 0.0F;
                this.tailLeft.rotateAngleZ = 0.0F;
                this.tailLeftTip.rotateAngleZ = 0.0F;
            } else {
                this.tailRight.rotateAngleX = walkSwing / 3.0F;
                this.tailRightTip.rotateAngleX = walkSwing / 3.0F;
                this.tailLeft.rotateAngleX = walkSwing / 3.0F;
                this.tailLeftTip.rotateAngleX = walkSwing / 3.0F;
                this.tailRight.rotateAngleZ = walkSwing / 5.0F;
                this.tailRightTip.rotateAngleZ = walkSwing / 5.0F;
                this.tailLeft.rotateAngleZ = -walkSwing / 5.0F;
                this.tailLeftTip.rotateAngleZ = -walkSwing / 5.0F;
            }
        }

        // The angle starts at -1.3089969 and rises with limbSwingAmount, capped at 0; a
        // limbSwingAmount of 0.5 gives -0.5589969, and about 0.873 or more reaches 0.
        float tailAngle = -1.3089969F + limbSwingAmount * 1.5F;

        if (tailAngle > 0.0F) {
            tailAngle = 0.0F;
        }

        // Wagging overrides the capped value with 0 and swings the nose about Y by cos(age * 0.7).
        if (tailWagging) {
            this.nose.rotateAngleY = MathHelper.cos(age * 0.7F);
            tailAngle = 0.0F;
        } else {
            this.nose.rotateAngleY = 0.0F;
        }

        // jaw and chin copy nose's Y turn and pivot, so these lines must run after nose's values
        // are final.
        this.jaw.rotateAngleY = this.nose.rotateAngleY;
        this.chin.rotateAngleY = this.nose.rotateAngleY;
        this.jaw.rotationPointY = this.nose.rotationPointY;
        this.chin.rotationPointY = this.nose.rotationPointY;
        this.jaw.rotationPointZ = this.nose.rotationPointZ;
        this.chin.rotationPointZ = this.nose.rotationPointZ;
        this.nose.rotateAngleX = tailAngle;
        this.jaw.rotateAngleX = tailAngle;
        // chin keeps a constant -0.2617994 offset from the nose and jaw angle.
        this.chin.rotateAngleX = -0.2617994F + tailAngle;
    }
}
