/*
 * Renders client-side players with ArmorModel2 plus armour, held-item, ears, cape, custom-head,
 * elytra and shoulder layers. One model instance serves every player, so setModelVisibility copies
 * each player's skin-part settings and arm poses onto it before every draw. Both render paths skip
 * the local player unless it is the camera entity, lower sneaking players, and wrap the base draw
 * in the PLAYER_SKIN texture slot. Texture choice, name tags, placement and rotation are adjusted
 * for sleeping and fall-flying players and for a CustomModel module whose mode and friend filter
 * choose the skin. The base-typed overrides cast and forward to the ClientPlayerEntity methods.
 */
package app.render;

public class PlayerRenderer2 extends LivingEntityRenderer {
    public PlayerRenderer2(EntityRenderDispatcher renderManager) {
        // useSmallArms defaults to false.
        this(renderManager, false);
    }

    public PlayerRenderer2(EntityRenderDispatcher renderManager, boolean useSmallArms) {
        // The cape and custom-head layers are handed this same model instance (the head part for
        // the latter), so they share the parts that setModelVisibility edits.
        super(renderManager, new ArmorModel2(0.0F, useSmallArms), 0.5F);
        addLayer(new HumanoidArmorLayer(this));
        addLayer(new HeldItemLayer(this));
        addLayer(new EarsLayer(this));
        addLayer(new CapeLayer(this, getPlayerModel()));
        addLayer(new CustomHeadLayer(getPlayerModel().bipedHead));
        addLayer(new ElytraLayer(this));
        addLayer(new ShoulderLayer(renderManager));
    }

    public ArmorModel2 getPlayerModel() {
        // The cast holds because both constructors pass an ArmorModel2 to the base.
        return (ArmorModel2)super.getModel2();
    }

    public void render(ClientPlayerEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // The local player is drawn only while it is the camera entity.
        if (!entity.isLocalPlayer() || renderManager.cameraEntity == entity) {
            double renderY = y;

            // Sneaking lowers the model by 0.125, unless the custom model module is on with any
            // mode other than Mini.
            if (entity.isSneaking() && (!Client.instance.moduleManager.customModel.isEnabled() || CustomModel.mode.value.equals("Mini")))
                renderY = y - 0.125D;

            setModelVisibility(entity);
            GlState.beginTextureSlot(GlState.Profile.PLAYER_SKIN);
            super.render(entity, x, renderY, z, entityYaw, partialTicks);
            // Listeners run inside the PLAYER_SKIN slot, which closes on the next line, and they
            // receive the original y rather than the lowered one.
            EventDispatcher.post(new EntityRenderEvent(EntityRenderEvent.RenderMode.MODEL, entity, this, partialTicks, x, y, z));
            GlState.endTextureSlot(GlState.Profile.PLAYER_SKIN);
        }
    }

    @Override
    public void renderEntity(ClientPlayerEntity entity, double x, double y, double z, float yaw, float partialTicks, float walkSpeed, boolean walkOut, int color, boolean lighting) {
        if (!entity.isLocalPlayer() || renderManager.cameraEntity == entity) {
            double renderY = y;
            if (entity.isSneaking() && (!Client.instance.moduleManager.customModel.isEnabled() || CustomModel.mode.value.equals("Mini")))
                renderY = y - 0.125D;
            setModelVisibility(entity);
            GlState.beginTextureSlot(GlState.Profile.PLAYER_SKIN);
            GlState.enableBlend();
            GlState.enableAlpha();
            Drawing.setColorArgb(color);
            // With lighting set, blending becomes additive: source alpha onto the destination at
            // full weight.
            if (lighting)
                GlState.blendFunc(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE);
            super.renderEntity(entity, x, renderY, z, yaw, partialTicks, walkSpeed, walkOut, color, lighting);
            GlState.disableAlpha();
            GlState.disableBlend();
            GlState.endTextureSlot(GlState.Profile.PLAYER_SKIN);
        }
    }

    /**
     * Spectators only get head and hat made visible. Otherwise, overlay parts
     * follow the player's model-part settings, and arm poses come from the held items.
     */
    private void setModelVisibility(ClientPlayerEntity clientPlayer) {
        ArmorModel2 playermodel = getPlayerModel();
        if (clientPlayer.isSpectator()) {
            // Hides every part, then shows only the head and the hat.
            playermodel.setVisible(false);
            playermodel.bipedHead.showModel = true;
            playermodel.bipedHeadwear.showModel = true;
        } else {
            ItemStack itemstack = clientPlayer.getMainHandItem();
            ItemStack itemstack1 = clientPlayer.getOffHandItem();
            // setVisible(true) first restores parts that an earlier spectator draw hid on the
            // shared model; the overlay parts then follow the player's settings.
            playermodel.setVisible(true);
            playermodel.bipedHeadwear.showModel = clientPlayer.isModelPartEnabled(PlayerModelPart.HAT);
            playermodel.jacket.showModel = clientPlayer.isModelPartEnabled(PlayerModelPart.JACKET);
            playermodel.leftPants.showModel = clientPlayer.isModelPartEnabled(PlayerModelPart.LEFT_PANTS_LEG);
            playermodel.rightPants.showModel = clientPlayer.isModelPartEnabled(PlayerModelPart.RIGHT_PANTS_LEG);
            playermodel.leftSleeve.showModel = clientPlayer.isModelPartEnabled(PlayerModelPart.LEFT_SLEEVE);
            playermodel.rightSleeve.showModel = clientPlayer.isModelPartEnabled(PlayerModelPart.RIGHT_SLEEVE);
            playermodel.isSneaking = clientPlayer.isSneaking();
            BipedModel.ArmPose mainArmPose = BipedModel.ArmPose.EMPTY;
            BipedModel.ArmPose offArmPose = BipedModel.ArmPose.EMPTY;

            if (!itemstack.isEmpty()) {
                mainArmPose = BipedModel.ArmPose.ITEM;

                // getActiveItemRemaining is read from the player, not from one hand, so while any
                // item is in use both hands' stacks are checked for their use action.
                if (clientPlayer.getActiveItemRemaining() > 0) {
                    UseAction itemuseaction = itemstack.getUseAction();

                    if (itemuseaction == UseAction.BLOCK) {
                        mainArmPose = BipedModel.ArmPose.BLOCK;
                    } else if (itemuseaction == UseAction.BOW) {
                        mainArmPose = BipedModel.ArmPose.BOW_AND_ARROW;
                    }
                }
            }

            if (!itemstack1.isEmpty()) {
                offArmPose = BipedModel.ArmPose.ITEM;

                if (clientPlayer.getActiveItemRemaining() > 0) {
                    UseAction itemuseaction1 = itemstack1.getUseAction();

                    if (itemuseaction1 == UseAction.BLOCK) {
                        offArmPose = BipedModel.ArmPose.BLOCK;
                    }
                }
            }

            // Main and off poses are assigned by main arm; a left-handed player gets the main-hand
            // pose on the left arm.
            if (clientPlayer.getMainArm() == HandSide.RIGHT) {
                playermodel.rightArmPose = mainArmPose;
                playermodel.leftArmPose = offArmPose;
            } else {
                playermodel.rightArmPose = offArmPose;
                playermodel.leftArmPose = mainArmPose;
            }
        }
    }

    public ResourceLocation getPlayerTexture(ClientPlayerEntity entity) {
        // With the friend filter on, any player other than the client's own who is not a friend
        // keeps their normal skin.
        if (CustomModel.onlyMeAndFriends.getValue()) {
            if (entity != Minecraft2.getInstance().player) {
                if ((!Client.instance.friends.isFriend(entity.getName()) || !CustomModel.onlyMeAndFriends.getValue()))
                    return entity.getSkinLocation();
            }
        }

        // Otherwise the custom model picks the texture: Finn gets a bundled texture, created anew
        // on each call, while Mini and any other mode fall back to the player's skin.
        if (Client.instance.moduleManager.customModel.isEnabled()) {
            String modelName = CustomModel.mode.value;
            if (modelName.equals("Finn")) {
                return new ResourceLocation("celestial/custommodels/finn.png");
            } else if (modelName.equals("Mini")) {
                return entity.getSkinLocation();
            }
        }
        return entity.getSkinLocation();
    }

    @Override
    public void prepareRender() {
        // Raises the model by 0.1875 (3/16) before drawing.
        GlState.translate(0.0F, 0.1875F, 0.0F);
    }

    protected void scalePlayer(ClientPlayerEntity entitylivingbaseIn, float partialTickTime) {
        // 0.9375 is 15/16, shrinking the player evenly on all three axes.
        GlState.scale(0.9375F, 0.9375F, 0.9375F);
    }

    protected void renderNameTag(ClientPlayerEntity player, double x, double y, double z, String name, double dist) {
        // A score line is drawn only when dist is under 100 and an objective sits in display slot
        // 2.
        if (dist < 100.0D) {
            Scoreboard scoreboard = player.getScoreboard();
            ScoreObjective scoreobjective = scoreboard.getObjectiveInDisplaySlot(2);

            if (scoreobjective != null) {
                ScoreboardScore score = scoreboard.getOrCreateScore(player.getName(), scoreobjective);
                // The score line is drawn first, then y rises by one line height so the name sits
                // above it; for a font height of 9 that is 9 * 1.15 * 0.025 = 0.25875.
                renderNameTag(player, score.getScorePoints() + " " + scoreobjective.getDisplayName(), x, y, z, 64);
                y += (double)((float)getFontRenderer().FONT_HEIGHT * 1.15F * 0.025F);
            }
        }

        super.renderNameTag(player, x, y, z, name, dist);
    }

    public void renderRightArm(ClientPlayerEntity player) {
        GlState.color(1.0F, 1.0F, 1.0F);
        ArmorModel2 modelbiped = this.getPlayerModel();
        this.setModelVisibility(player);
        GlState.pushState();
        // Swing and sneak are cleared and the angles are set from all-zero inputs, then the arm's
        // X rotation is zeroed; only the arm and its sleeve are drawn, at 1/16 scale.
        modelbiped.swingProgress = 0.0F;
        modelbiped.isSneaking = false;
        modelbiped.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, player);
        modelbiped.bipedRightArm.rotateAngleX = 0.0F;
        modelbiped.bipedRightArm.render(0.0625F);
        modelbiped.rightSleeve.rotateAngleX = 0.0F;
        modelbiped.rightSleeve.render(0.0625F);
        GlState.popState();
    }

    public void renderLeftArm(ClientPlayerEntity player) {
        GlState.color(1.0F, 1.0F, 1.0F);
        ArmorModel2 modelbiped = this.getPlayerModel();
        // Same steps as renderRightArm, applied to the left arm and sleeve.
        this.setModelVisibility(player);
        GlState.pushState();
        modelbiped.isSneaking = false;
        modelbiped.swingProgress = 0.0F;
        modelbiped.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, player);
        modelbiped.bipedLeftArm.rotateAngleX = 0.0F;
        modelbiped.bipedLeftArm.render(0.0625F);
        modelbiped.leftSleeve.rotateAngleX = 0.0F;
        modelbiped.leftSleeve.render(0.0625F);
        GlState.popState();
    }

    protected void renderAt(ClientPlayerEntity entityLivingBaseIn, double x, double y, double z) {
        // A living, sleeping player is shifted by its render offsets; otherwise the base
        // translation is used unchanged.
        if (entityLivingBaseIn.isAlive() && entityLivingBaseIn.isSleeping()) {
            super.translateModel(entityLivingBaseIn, x + (double)entityLivingBaseIn.renderOffsetX, y + (double)entityLivingBaseIn.renderOffsetY, z + (double)entityLivingBaseIn.renderOffsetZ);
        } else {
            super.translateModel(entityLivingBaseIn, x, y, z);
        }
    }

    protected void rotateCorpse(ClientPlayerEntity entityliving, float ageInTicks, float yawOffset, float partialTicks, boolean rotationYaw) {
        if (entityliving.isAlive() && entityliving.isSleeping()) {
            // Sleeping: turns to the bed orientation, rolls by the death rotation about z, then
            // turns a further 270 degrees about y. The base rotation is skipped in this branch.
            GlState.rotate(entityliving.getBedOrientationInDegrees(), 0.0F, 1.0F, 0.0F);
            GlState.rotate(this.getDeathMaxRotation(), 0.0F, 0.0F, 1.0F);
            GlState.rotate(270.0F, 0.0F, 1.0F, 0.0F);
        } else if (entityliving.isFallFlying()) {
            super.rotateEntity(entityliving, ageInTicks, yawOffset, partialTicks, rotationYaw);
            float flyTicks = (float)entityliving.getFallFlyingTicks() + partialTicks;
            // The flight tilt eases in over the first 10 ticks: at 5 ticks flyProgress is 25/100 =
            // 0.25, and at 10 or more it is 1.
            float flyProgress = MathHelper.clamp(flyTicks * flyTicks / 100.0F, 0.0F, 1.0F);
            Vec3d lookVec = entityliving.getPosForRender(partialTicks);
            float pitch = entityliving.pitch;
            // For the local player, when rotationYaw is set and RotationEvent.yawChanged is true,
            // the pitch comes from the pre-motion event's raw pitch instead of the entity's.
            if (rotationYaw && entityliving instanceof LocalPlayer && RotationEvent.yawChanged)
                pitch = ((LocalPlayer)entityliving).getPreMotionEvent().getRawPitch();

            // Tilts by the progress share of -90 minus pitch; at full progress and pitch 0 that is
            // -90 degrees about x.
            GlState.rotate(flyProgress * (-90.0F - pitch), 1.0F, 0.0F, 0.0F);
            double motionLenSq = entityliving.motionX * entityliving.motionX + entityliving.motionZ * entityliving.motionZ;
            double lookLenSq = lookVec.x * lookVec.x + lookVec.z * lookVec.z;

            // Both horizontal lengths must be non-zero, or the cosine below would divide by zero.
            if (motionLenSq > 0.0D && lookLenSq > 0.0D) {
                // The angle between horizontal motion and lookVec comes from their normalised dot
                // product; the sign of the 2D cross product picks the direction of turn, and the
                // result is converted to degrees.
                double cosTheta = (entityliving.motionX * lookVec.x + entityliving.motionZ * lookVec.z) / (Math.sqrt(motionLenSq) * Math.sqrt(lookLenSq));
                double cross = entityliving.motionX * lookVec.z - entityliving.motionZ * lookVec.x;
                GlState.rotate((float)(Math.signum(cross) * Math.acos(cosTheta)) * 180.0F / 3.1415927F, 0.0F, 1.0F, 0.0F);
            }
        } else {
            super.rotateEntity(entityliving, ageInTicks, yawOffset, partialTicks, rotationYaw);
        }
    }

    /**
     * The base-class hooks from here on cast to ClientPlayerEntity, throwing ClassCastException
     * for other entities, and forward to the typed methods above.
     */
    @Override
    protected void preRenderCallback(LivingEntity entity, float partialTickTime) {
        this.scalePlayer((ClientPlayerEntity)entity, partialTickTime);
    }

    @Override
    protected void translateModel(LivingEntity entity, double d0, double d1, double d2) {
        this.renderAt((ClientPlayerEntity)entity, d0, d1, d2);
    }

    @Override
    protected void rotateEntity(LivingEntity entity, float ageInTicks, float yawOffset, float partialTicks, boolean rotationYaw) {
        this.rotateCorpse((ClientPlayerEntity)entity, ageInTicks, yawOffset, partialTicks, rotationYaw);
    }

    @Override
    public void render(LivingEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.render((ClientPlayerEntity)entity, x, y, z, entityYaw, partialTicks);
    }

    /**
     * This override returns getPlayerModel, which reads super.getModel2, so the two do not call
     * each other in a loop.
     */
    @Override
    public ModelBase getModel2() {
        return this.getPlayerModel();
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return this.getPlayerTexture((ClientPlayerEntity) entity);
    }

    @Override
    protected void renderNameTag(Entity entityIn, double x, double y, double z, String str, double distSq) {
        // The scoreboard line is handled in the typed overload, which then calls the base name
        // tag.
        this.renderNameTag((ClientPlayerEntity)entityIn, x, y, z, str, distSq);
    }

    @Override
    public void render(Entity entityIn, double x, double y, double z, float entityYaw, float partialTicks) {
        render((ClientPlayerEntity)entityIn, x, y, z, entityYaw, partialTicks);
    }
}
