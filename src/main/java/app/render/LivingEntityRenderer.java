/*
 * Poses and draws living entities with a shared model by interpolating body yaw, head yaw, pitch,
 * limb swing and age between ticks and passing them to the model. In render the order is fixed:
 * push the matrix, translate, rotate, then prepareScale flips and pushes a model matrix. Next the
 * model is drawn, followed by each layer, the model matrix is popped, texture units are restored
 * and the outer matrix is popped. A hurt or overlay tint set up by setupDamageOverlay must be
 * undone by restoreOverlayState whenever it returns true, and colorBuffer is reused for every
 * tint. renderShadow decides and draws name tags from team rules and a distance limit.
 */
package app.render;

import com.google.common.collect.Lists;

import java.nio.FloatBuffer;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class LivingEntityRenderer<T extends LivingEntity> extends EntityRenderer
{
    /**
     * Receives exceptions caught while posing or drawing, so one failing entity is logged instead
     * of thrown out of the render call.
     */
    private static final Logger LOGGER = LogManager.getLogger();

    /** A texture made of 16x16 white pixels */
    private static final DynamicTexture WHITE_TEXTURE = new DynamicTexture(16, 16);
    /**
     * Public and non-final, so the model can be replaced after construction; each render pass
     * writes swingProgress, isSneaking and isChild on it before posing.
     */
    public ModelBase model;

    /** Temporary buffer used to upload RGB and alpha components for damaging overlay */
    protected final FloatBuffer colorBuffer = BufferUtils2.createFloatBuffer(4);
    /**
     * Layers are drawn in insertion order after the base model, each wrapped in its own tint
     * set-up by renderLayers.
     */
    protected final List<EntityLayer<T>> layers = Lists.<EntityLayer<T>>newArrayList();

    /**
     * Whether this renderer should render it's {@linkplain #model} or not.
     */
    protected boolean hideModel;
    /**
     * Squared, these match the name tag limits renderShadow compares against: 64 gives 4096 and 32
     * gives 1024.
     */
    public static final float DEFAULT_RENDER_DISTANCE = 64.0F;
    public static final float SNEAKING_RENDER_DISTANCE = 32.0F;
    /**
     * These last* fields hold the values last passed to setRotationAngles, but they are written
     * only while DebugState is active; otherwise they keep what an earlier debug frame stored.
     */
    public float lastLimbSwing;
    public float lastSwingProgress;
    public float lastAgeInTicks;
    public float lastNetHeadYaw;
    public float lastHeadPitch;
    public float lastScale;
    /**
     * Read once when the class loads; Boolean.getBoolean is true only when the system property
     * animate.model.living is set to true, ignoring case. When true, both render paths overwrite
     * the entity's limbSwingAmount with 1 before posing.
     */
    public static final boolean ANIMATE_LIVING_MODEL = Boolean.getBoolean("animate.model.living");

    public LivingEntityRenderer(EntityRenderDispatcher renderManager, ModelBase model, float shadowSize)
    {
        super(renderManager);
        this.model = model;
        // Stores the value in the inherited shadowSize field.
        this.shadowSize = shadowSize;
    }

    public <V extends LivingEntity, U extends EntityLayer<V>> boolean addLayer(U layer)
    {
        // The cast is unchecked, so the layer's entity type is not checked when it is added.
        return this.layers.add((EntityLayer<T>) layer);
    }

    public ModelBase getModel2()
    {
        return this.model;
    }

    /**
     * Moves from toward to by amount along the shorter way round. Example: from 170, to -170,
     * amount 0.5 gives a raw difference of -340, wrapped to 20, so the result is 180 rather than
     * 0.
     */
    protected float lerpAngle(float from, float to, float amount)
    {
        float f;

        // Adds whole turns until the difference is at least -180; the body is empty because the
        // update clause does the work.
        for (f = to - from; f < -180.0F; f += 360.0F)
        {
            ;
        }

        // Then removes whole turns so the difference ends in [-180, 180) before it is scaled by
        // amount.
        while (f >= 180.0F)
        {
            f -= 360.0F;
        }

        return from + amount * f;
    }

    public void prepareRender()
    {
    }

    /**
     * Poses and draws the model for a client player from caller-supplied angles instead of the
     * entity's stored rotations, and draws no layers. With shouldInterpolate false, swing progress
     * and limb movement are zero, giving a still pose; the matrix and texture-unit clean-up
     * mirrors render.
     */
    public void renderEntity(ClientPlayerEntity entity, double x, double y, double z, float rotationYaw, float netHeadYaw, float partialTicks, boolean shouldInterpolate, int packedLight, boolean doShadow)
    {
	ClientPlayerEntity entityCopy = entity;

	if (ANIMATE_LIVING_MODEL) entity.limbSwingAmount = 1.0F;
	// This push pairs with the popMatrix after the try block, which still runs when drawing
	// throws.
	GlState.pushMatrix();
	GlState.enableRescaleNormal();
        this.model.swingProgress = shouldInterpolate ? this.getSwingProgress((T)entityCopy, partialTicks) : 0.0f;
        this.model.isSneaking = entity.isSneaking();
        this.model.isChild = entity.isBaby();

        try
        {
            float f2 = rotationYaw;
	    float f6 = rotationYaw - f2;

            if (this.model.isSneaking && entity.getVehicle() instanceof LivingEntity)
            {
                float f7 = MathHelper.wrapDegrees(rotationYaw - rotationYaw);

                if (f7 < -85.0F)
                {
                    f7 = -85.0F;
                }

                if (f7 >= 85.0F)
                {
                    f7 = 85.0F;
                }

                f2 = rotationYaw - f7;

                if (f7 * f7 > 2500.0F)
                {
                    f2 += f7 * 0.2F;
                }

                f6 = rotationYaw - f2;
            }

            // Same transform order as render: translate, rotate, then prepareScale pushes the
            // model matrix popped at the end of the try block.
            this.translateModel((T)entityCopy, x, y, z);
            float f8 = this.getAgeInTicks((T)entityCopy, partialTicks);
            this.rotateEntity((T)entityCopy, f8, f2, partialTicks, true);
            float f4 = this.prepareScale((T)entityCopy, partialTicks);
            float f5 = 0.0F;
            float f1 = 0.0F;

            // Limbs move only when interpolating and not sneaking; otherwise both values stay 0.
            if (shouldInterpolate && !entity.isSneaking())
            {
                f5 = entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * partialTicks;
                f1 = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);

                if (entity.isBaby())
                {
                    f1 *= 3.0F;
                }

                if (f5 > 1.0F)
                {
                    f5 = 1.0F;
                }
            }

            this.model.setLivingAnimations(entity, f1, f5, partialTicks);
            this.model.setRotationAngles(f1, f5, f8, f6, netHeadYaw, f4, entity);

            if (DebugState.isActive())
            {
                this.lastLimbSwing = f1;
                this.lastSwingProgress = f5;
                this.lastAgeInTicks = f8;
                this.lastNetHeadYaw = f6;
                this.lastHeadPitch = netHeadYaw;
                this.lastScale = f4;
            }

            // In outline mode hideModel suppresses the model, while the plain branch draws it
            // regardless; both use renderModelLayer, so no death fade applies here.
            if (this.outlineEnabled)
            {
                this.setupBlendState();
                GlState.enableColorMaterial();
                GlState.enableOutlineMode(this.getTeamColor((T)entityCopy));

                if (!this.hideModel)
                {
                    this.renderModelLayer((T)entityCopy, f1, f5, f8, f6, netHeadYaw, f4);
                }

                GlState.disableColorMaterial();
                GlState.disableOutlineMode();
                this.restoreBlendState();
            }
            else
            {
                this.renderModelLayer((T)entityCopy, f1, f5, f8, f6, netHeadYaw, f4);
                GlState.depthMask(true);
            }

    	    GlState.popModelMatrix();
        }
        catch (Exception exception)
        {
            // The exception is logged and swallowed, and the resets below still run so the outer
            // push is popped.
            LOGGER.error("Couldn't render entity", (Throwable)exception);
        }

        // setupBlendState turns off texturing on the lightmap unit, so it is turned back on here
        // on every path, ending with the main unit active.
        GlState.setActiveTexture(GlConstants.LIGHTMAP_UNIT);
        GlState.enableTexture2D();
        GlState.setActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
        GlState.disableRescaleNormal();
        GlState.popMatrix();
    }

    /**
     * Renders the given living entity, including its layers, unless a render hook handles it.
     */
    public void render(T entity, double x, double y, double z, float yaw, float partialTicks)
    {
        // An inactive remote player is skipped entirely: no matrix push, no hooks and no
        // super.render.
        if (entity instanceof RemotePlayer remote)
        {
    	    if (!remote.isActive) return;
        }

        // A registered pre-render hook that returns true takes over and nothing else runs, not
        // even the post hook.
        if (RenderDispatch.renderPreHook.exists() && RenderDispatch.dispatch(RenderDispatch.renderPreHook, entity, this, partialTicks, x, y, z))
        {
    	    return;
        }

	if (ANIMATE_LIVING_MODEL) entity.limbSwingAmount = 1.0F;
	GlState.pushMatrix();
	GlState.enableRescaleNormal();
        this.model.swingProgress = this.getSwingProgress(entity, partialTicks);
        this.model.isSneaking = entity.isSneaking();

        // With a rider hook registered, sneaking counts only while riding a vehicle for which the
        // hook returns true.
        if (RenderDispatch.riderHook.exists())
        {
            this.model.isSneaking = entity.isSneaking() && entity.getVehicle() != null && RenderDispatch.callBoolean(entity.getVehicle(), RenderDispatch.riderHook);
        }

        // isPlayerSpecialMode sets the model's child flag and, below, triples the limb swing
        // position.
        this.model.isChild = entity.isPlayerSpecialMode();

        try
        {
            // f2 is the interpolated body yaw and f3 the interpolated head yaw; f6, their
            // difference, is the net head yaw given to the model.
            float f2 = this.lerpAngle(entity.prevRenderYawOffsetAlt, entity.renderYawOffset, partialTicks);
            float f3 = this.lerpAngle(entity.prevRotationYawHeadNew, entity.prevRotationYawHead, partialTicks);
	    float f6 = f3 - f2;

            if (this.model.isSneaking && entity.getVehicle() instanceof LivingEntity)
            {
                LivingEntity livingentity = (LivingEntity)entity.getVehicle();
                f2 = this.lerpAngle(livingentity.prevRenderYawOffsetAlt, livingentity.renderYawOffset, partialTicks);
                f6 = f3 - f2;
                // The body yaw is taken from the vehicle, and the head offset is wrapped and
                // clamped to [-85, 85]. Past 50 degrees (f7 squared above 2500) the body turns a
                // further fifth of the offset toward the head. Example: f3 = 100 and vehicle yaw 0
                // give f7 = 100, which is clamped to 85; then f2 = 15 + 17 = 32 and f6 = 68.
                float f7 = MathHelper.wrapDegrees(f6);

                if (f7 < -85.0F)
                {
                    f7 = -85.0F;
                }

                if (f7 >= 85.0F)
                {
                    f7 = 85.0F;
                }

                f2 = f3 - f7;

                if (f7 * f7 > 2500.0F)
                {
                    f2 += f7 * 0.2F;
                }

                f6 = f3 - f2;
            }

            float f8;

            // The camera entity's pitch comes from prevRotationPitchNew and rotationPitchNew, and
            // every other entity's pitch from prevPitch and pitch.
            if (entity == renderManager.cameraEntity)
            {
                f8 = entity.prevRotationPitchNew + (entity.rotationPitchNew - entity.prevRotationPitchNew) * partialTicks;
            }
            else
            {
                f8 = entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks;
            }

            // Order matters: translate, rotate by the body yaw and any death tilt, then
            // prepareScale flips and pushes the model matrix that popModelMatrix below pops.
            this.translateModel(entity, x, y, z);
            float f9 = this.getAgeInTicks(entity, partialTicks);
            this.rotateEntity(entity, f9, f2, partialTicks, false);
            float f4 = this.prepareScale(entity, partialTicks);
            float f5 = 0.0F;
            float f10 = 0.0F;

            // Sneaking entities keep both at 0, freezing the limbs. Example: prev amount 0.4,
            // amount 0.8 and partialTicks 0.5 give f5 = 0.6, and limbSwing 10 gives f10 = 10 - 0.8
            // * 0.5 = 9.6.
            if (!entity.isSneaking())
            {
                f5 = entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * partialTicks;
                f10 = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);

                if (entity.isPlayerSpecialMode())
                {
                    f10 *= 3.0F;
                }

                // The swing amount is capped at 1 whatever the entity reports.
                if (f5 > 1.0F)
                {
                    f5 = 1.0F;
                }
            }

            this.model.setLivingAnimations(entity, f10, f5, partialTicks);
            this.model.setRotationAngles(f10, f5, f9, f6, f8, f4, entity);

            if (DebugState.isActive())
            {
                this.lastLimbSwing = f10;
                this.lastSwingProgress = f5;
                this.lastAgeInTicks = f9;
                this.lastNetHeadYaw = f6;
                this.lastHeadPitch = f8;
                this.lastScale = f4;
            }

            // Outline pass: blending on, lightmap texturing off and a team color outline;
            // hideModel takes effect only here.
            if (this.outlineEnabled)
            {
                this.setupBlendState();
                GlState.enableColorMaterial();
                GlState.enableOutlineMode(this.getTeamColor(entity));

                if (!this.hideModel)
                {
                    this.renderTransparentModel(entity, f10, f5, f9, f6, f8, f4);
                }

                // Layers are skipped for spectator players in both branches, and every other
                // entity gets them.
                if (!(entity instanceof AbstractPlayerEntity) || !((AbstractPlayerEntity)entity).isSpectator())
                {
                    this.renderLayers(entity, f10, f5, partialTicks, f9, f6, f8, f4);
                }

                GlState.disableColorMaterial();
                GlState.disableOutlineMode();
                this.restoreBlendState();
            }
            else
            {
                // The tint is set up before the model and undone right after it, before layers
                // run, because renderLayers sets up a separate tint for each layer.
                boolean flag = this.shouldSetupOverlay(entity, partialTicks);
                this.renderTransparentModel(entity, f10, f5, f9, f6, f8, f4);

                if (flag)
                {
                    this.restoreOverlayState();
                }

                GlState.depthMask(true);

                if (!(entity instanceof AbstractPlayerEntity) || !((AbstractPlayerEntity)entity).isSpectator())
                {
                    this.renderLayers(entity, f10, f5, partialTicks, f9, f6, f8, f4);
                }
            }

            // Pops the model matrix pushed in prepareScale.
            GlState.popModelMatrix();
        }
        catch (Exception exception)
        {
            LOGGER.error("Couldn't render entity", (Throwable)exception);
        }

        GlState.setActiveTexture(GlConstants.LIGHTMAP_UNIT);
        GlState.enableTexture2D();
        GlState.setActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
        GlState.disableRescaleNormal();
        GlState.popMatrix();

        // Base rendering runs after the outer matrix is popped, so it sees the caller's transform;
        // the post hook follows if registered.
        super.render(entity, x, y, z, yaw, partialTicks);

        if (RenderDispatch.postHook.exists())
        {
            RenderDispatch.dispatch(RenderDispatch.postHook, entity, this, partialTicks, x, y, z);
        }
    }

    /**
     * Applies preparation to the scene and calls {@linkplain #preRenderCallback(LivingEntity, float)}.
     *
     * @param entity the entity being rendered
     * @param partialTicks a percentage of a tick that has elapsed since the last update. Allows rendering to be
     *     smoothed between ticks.
     * @return {@code entityScale} (the scale that the entity will be rendered at)
     */
    public float prepareScale(T entity, float partialTicks)
    {
        // 0.0625 is 1/16, the scale value every model call in render receives.
        float f = 0.0625F;
        GlState.pushModelMatrix();
        // Flips X and Y before the subclass callback runs, and the -1.501 Y shift comes after the
        // callback.
        GlState.scale(-1.0F, -1.0F, 1.0F);
        this.preRenderCallback(entity, partialTicks);
        GlState.translate(0.0F, -1.501F, 0.0F);
        return f;
    }

    protected void setupBlendState()
    {
        // Used around outline drawing; restoreBlendState reverses each step, and both finish with
        // the main texture unit active.
        GlState.enableBlendState();
        GlState.setActiveTexture(GlConstants.LIGHTMAP_UNIT);
        GlState.disableTexture2D();
        GlState.setActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
    }

    protected void restoreBlendState()
    {
        GlState.disableBlendState();
        GlState.setActiveTexture(GlConstants.LIGHTMAP_UNIT);
        GlState.enableTexture2D();
        GlState.setActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
    }

    /**
     * Renders the model, drawn transparent when the entity is invisible or not alive.
     *  
     * @param entity the entity to render
     * @param netHeadYaw the current rotation of the entity's head, relative to the body, in degrees
     * @param headPitch the pitch of the entity
     * @param scale the entity render scale
     */
    protected void renderTransparentModel(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Draws when the model is visible, and also when the entity is invisible or dead, in which
        // case it is drawn translucent. In outline mode isModelVisible is always true.
        boolean flag = this.isModelVisible(entity);
        boolean flag1 = entity.isInvisible();
        boolean flag2 = entity.isAlive();
        boolean flag3 = flag1 || !flag2;

        if (flag || flag3)
        {
	    // If the texture cannot be bound, nothing is drawn and no state has been changed yet.
	    if (!this.bindEntityTexture(entity)) return;

            GlState.ModelRenderState modelstate = GlState.ModelRenderState.TRANSPARENT_MODEL;

            if (flag3)
            {
                GlState.enableState(modelstate);
            }

	    if (!flag2)
            {
                // Dead entities fade: flyingSpeedFactor drops by 0.002 per unit of tickDelta,
                // floored at 0, and scales the alpha, which is also multiplied by 0.4 when the
                // entity is invisible. Example: factor 1 and tickDelta 1 give 0.998, so alpha is
                // 0.998, or 0.3992 if invisible.
                entity.flyingSpeedFactor = (float) Math.max(entity.flyingSpeedFactor - 0.0020000000949949026 * Client.timer.tickDelta, 0.0);
	        GlState.color(1.0F, 1.0F, 1.0F, (flag1 ? 0.4F : 1.0F) * entity.flyingSpeedFactor);
	    }

            this.model.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

            // Disabled only when enabled above, which keeps the pair balanced.
            if (flag3)
            {
                GlState.disableState(modelstate);
            }
        }
    }

    /**
     * Renders the model, drawn transparent when the entity is invisible.
     *  
     * @param entity the entity to render
     * @param netHeadYaw the current rotation of the entity's head, relative to the body, in degrees
     * @param headPitch the pitch of the entity
     * @param scale the entity render scale
     */
    protected void renderModelLayer(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Like renderTransparentModel, but only invisibility makes it translucent and dead
        // entities get no fade; renderEntity uses this one.
        boolean renderModel = this.isModelVisible(entity);
        boolean flag2 = entity.isInvisible();

        if (renderModel || flag2)
        {
	    if (!this.bindEntityTexture(entity)) return;

            if (flag2)
            {
                GlState.enableState(GlState.ModelRenderState.TRANSPARENT_MODEL);
            }

            this.model.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

            if (flag2)
            {
                GlState.disableState(GlState.ModelRenderState.TRANSPARENT_MODEL);
            }
        }
    }

    protected boolean isModelVisible(T entity)
    {
        // Outline mode forces the model visible even for invisible entities.
        return !entity.isInvisible() || this.outlineEnabled;
    }

    protected boolean shouldSetupOverlay(T entity, float partialTicks)
    {
        // Passes forceRender true, so the base model of a hurt or dying entity is tinted even when
        // the overlay color is transparent.
        return setupDamageOverlay(entity, partialTicks, true);
    }

    /**
     * Sets up the texture units that tint the model with the hurt or overlay color.
     *  
     * @param forceRender whether to set up the hurt tint when there is no overlay color
     * @return whether the overlay state was set up and needs to be restored
     */
    protected boolean setupDamageOverlay(T entity, float partialTicks, boolean forceRender)
    {
        // Invisible or dead entities never get a tint, so the caller has nothing to restore.
        if (!entity.isInvisible() && entity.isAlive())
        {
            int i = this.getOverlayColor(entity, entity.getLightBrightness(), partialTicks);
            // i is packed ARGB; masking after the shift keeps the top byte non-negative, so flag
            // is true for alpha bytes 1 to 255.
            boolean flag = (i >> 24 & 255) > 0;
            boolean flag1 = entity.hurtTime > 0 || entity.deathTime > 0;

            if (flag || flag1)
            {
		// A hurt or dying entity with no overlay color is tinted only when forceRender is set;
		// layers pass their own shouldRenderAfterBase value here.
		if (!flag && !forceRender) return false;

                // From here the main, lightmap and overlay units are reconfigured, so returning
                // true obliges the caller to call restoreOverlayState afterwards.
                GlState.setActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
                GlState.enableTexture2D();
                GlState.texEnvParam(8960, 8704, GlConstants.COMBINE_MODE);
                GlState.texEnvParam(8960, GlConstants.COMBINE_RGB, 8448);
                GlState.texEnvParam(8960, GlConstants.SOURCE0_RGB, GlConstants.MAIN_TEXTURE_UNIT);
                GlState.texEnvParam(8960, GlConstants.SOURCE1_RGB, GlConstants.PRIMARY_COLOR_SOURCE);
                GlState.texEnvParam(8960, GlConstants.OPERAND0_RGB, 768);
                GlState.texEnvParam(8960, GlConstants.OPERAND1_RGB, 768);
                GlState.texEnvParam(8960, GlConstants.COMBINE_ALPHA, 7681);
                GlState.texEnvParam(8960, GlConstants.SOURCE0_ALPHA, GlConstants.MAIN_TEXTURE_UNIT);
                GlState.texEnvParam(8960, GlConstants.OPERAND0_ALPHA, 770);
                GlState.setActiveTexture(GlConstants.LIGHTMAP_UNIT);
                GlState.enableTexture2D();
                GlState.texEnvParam(8960, 8704, GlConstants.COMBINE_MODE);
                GlState.texEnvParam(8960, GlConstants.COMBINE_RGB, GlConstants.TEXTURE_SOURCE);
                GlState.texEnvParam(8960, GlConstants.SOURCE0_RGB, GlConstants.CONSTANT_SOURCE);
                GlState.texEnvParam(8960, GlConstants.SOURCE1_RGB, GlConstants.PREVIOUS_SOURCE);
                GlState.texEnvParam(8960, GlConstants.SOURCE2_RGB, GlConstants.CONSTANT_SOURCE);
                GlState.texEnvParam(8960, GlConstants.OPERAND0_RGB, 768);
                GlState.texEnvParam(8960, GlConstants.OPERAND1_RGB, 768);
                GlState.texEnvParam(8960, GlConstants.OPERAND2_RGB, 770);
                GlState.texEnvParam(8960, GlConstants.COMBINE_ALPHA, 7681);
                GlState.texEnvParam(8960, GlConstants.SOURCE0_ALPHA, GlConstants.PREVIOUS_SOURCE);
                GlState.texEnvParam(8960, GlConstants.OPERAND0_ALPHA, 770);
                // Rewinds first, because the previous use left the buffer flipped.
                this.colorBuffer.position(0);

                // Hurt or death takes priority over the overlay color, giving red with alpha
                // scaled by hurtTime: hurtTime 10 gives 0.6 and 5 gives 0.3, while dying with
                // hurtTime 0 gives 0.
                if (flag1)
                {
                    this.colorBuffer.put(1.0F);
                    this.colorBuffer.put(0.0F);
                    this.colorBuffer.put(0.0F);
                    this.colorBuffer.put(0.6F * (entity.hurtTime / 10.0F));

		    if (GlCapabilities.isDebugOutput()) Lang.setDebugColor(1.0f, 0.0f, 0.0f, 0.3f);
                }
                else
                {
                    // Unpacks ARGB into 0 to 1 and stores the inverted alpha. Example: alpha byte
                    // 128 with red 255 gives (1, 0, 0) and a stored alpha of 1 - 128/255, about
                    // 0.498.
                    float f1 = (float)(i >> 24 & 255) / 255.0F;
                    float f2 = (float)(i >> 16 & 255) / 255.0F;
                    float f3 = (float)(i >> 8 & 255) / 255.0F;
                    float f4 = (float)(i & 255) / 255.0F;
                    this.colorBuffer.put(f2);
                    this.colorBuffer.put(f3);
                    this.colorBuffer.put(f4);
                    this.colorBuffer.put(1.0F - f1);

		    if (GlCapabilities.isDebugOutput()) Lang.setDebugColor(f2, f3, f4, 1f - f1);
                }

                // flip sets the limit to the four floats written and the position back to 0, so
                // the upload reads exactly those.
                this.colorBuffer.flip();
                GlState.texEnvColor(8960, 8705, this.colorBuffer);
                GlState.setActiveTexture(GlConstants.OVERLAY_TEXTURE_UNIT);
                GlState.enableTexture2D();
                GlState.bindTexture(WHITE_TEXTURE.getGlId());
                GlState.texEnvParam(8960, 8704, GlConstants.COMBINE_MODE);
                GlState.texEnvParam(8960, GlConstants.COMBINE_RGB, 8448);
                GlState.texEnvParam(8960, GlConstants.SOURCE0_RGB, GlConstants.PREVIOUS_SOURCE);
                GlState.texEnvParam(8960, GlConstants.SOURCE1_RGB, GlConstants.LIGHTMAP_UNIT);
                GlState.texEnvParam(8960, GlConstants.OPERAND0_RGB, 768);
                GlState.texEnvParam(8960, GlConstants.OPERAND1_RGB, 768);
                GlState.texEnvParam(8960, GlConstants.COMBINE_ALPHA, 7681);
                GlState.texEnvParam(8960, GlConstants.SOURCE0_ALPHA, GlConstants.PREVIOUS_SOURCE);
                GlState.texEnvParam(8960, GlConstants.OPERAND0_ALPHA, 770);
                // Ends with the main unit active for the model draw that follows.
                GlState.setActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    protected void restoreOverlayState()
    {
        // Undoes setupDamageOverlay on all three units, resets the draw color to opaque white, and
        // unbinds and disables the overlay unit's texture. render and renderLayers call it exactly
        // when setupDamageOverlay returned true.
        GlState.setActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
        GlState.enableTexture2D();
        GlState.texEnvParam(8960, 8704, GlConstants.COMBINE_MODE);
        GlState.texEnvParam(8960, GlConstants.COMBINE_RGB, 8448);
        GlState.texEnvParam(8960, GlConstants.SOURCE0_RGB, GlConstants.MAIN_TEXTURE_UNIT);
        GlState.texEnvParam(8960, GlConstants.SOURCE1_RGB, GlConstants.PRIMARY_COLOR_SOURCE);
        GlState.texEnvParam(8960, GlConstants.OPERAND0_RGB, 768);
        GlState.texEnvParam(8960, GlConstants.OPERAND1_RGB, 768);
        GlState.texEnvParam(8960, GlConstants.COMBINE_ALPHA, 8448);
        GlState.texEnvParam(8960, GlConstants.SOURCE0_ALPHA, GlConstants.MAIN_TEXTURE_UNIT);
        GlState.texEnvParam(8960, GlConstants.SOURCE1_ALPHA, GlConstants.PRIMARY_COLOR_SOURCE);
        GlState.texEnvParam(8960, GlConstants.OPERAND0_ALPHA, 770);
        GlState.texEnvParam(8960, GlConstants.OPERAND1_ALPHA, 770);
        GlState.setActiveTexture(GlConstants.LIGHTMAP_UNIT);
        GlState.texEnvParam(8960, 8704, GlConstants.COMBINE_MODE);
        GlState.texEnvParam(8960, GlConstants.COMBINE_RGB, 8448);
        GlState.texEnvParam(8960, GlConstants.OPERAND0_RGB, 768);
        GlState.texEnvParam(8960, GlConstants.OPERAND1_RGB, 768);
        GlState.texEnvParam(8960, GlConstants.SOURCE0_RGB, 5890);
        GlState.texEnvParam(8960, GlConstants.SOURCE1_RGB, GlConstants.PREVIOUS_SOURCE);
        GlState.texEnvParam(8960, GlConstants.COMBINE_ALPHA, 8448);
        GlState.texEnvParam(8960, GlConstants.OPERAND0_ALPHA, 770);
        GlState.texEnvParam(8960, GlConstants.SOURCE0_ALPHA, 5890);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.setActiveTexture(GlConstants.OVERLAY_TEXTURE_UNIT);
        GlState.disableTexture2D();
        GlState.bindTexture(0);
        GlState.texEnvParam(8960, 8704, GlConstants.COMBINE_MODE);
        GlState.texEnvParam(8960, GlConstants.COMBINE_RGB, 8448);
        GlState.texEnvParam(8960, GlConstants.OPERAND0_RGB, 768);
        GlState.texEnvParam(8960, GlConstants.OPERAND1_RGB, 768);
        GlState.texEnvParam(8960, GlConstants.SOURCE0_RGB, 5890);
        GlState.texEnvParam(8960, GlConstants.SOURCE1_RGB, GlConstants.PREVIOUS_SOURCE);
        GlState.texEnvParam(8960, GlConstants.COMBINE_ALPHA, 8448);
        GlState.texEnvParam(8960, GlConstants.OPERAND0_ALPHA, 770);
        GlState.texEnvParam(8960, GlConstants.SOURCE0_ALPHA, 5890);
        GlState.setActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);

        if (GlCapabilities.isDebugOutput()) Lang.setDebugColor(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Translates to the position the entity is rendered at
     */
    protected void translateModel(T entity, double x, double y, double z)
    {
        GlState.translate((float) x, (float) y, (float) z);
    }

    /**
     * Handles rotating the model according to its yaw and death
     *  
     * @param partialTicks a percentage of a tick that has elapsed since the last update. Allows rendering to be
     *     smoothed between ticks.
     * @param yaw the yaw
     */
    protected void rotateEntity(T entity, float ageInTicks, float yaw, float partialTicks, boolean flag)
    {
        // Turns about Y by 180 minus the yaw, so yaw 0 gives a half turn.
        GlState.rotate(180.0F - yaw, 0.0F, 1.0F, 0.0F);

        if (entity.deathTime > 0)
        {
            // Tilts about Z while dying. Example: deathTime 1 and partialTicks 0 give sin 0, so no
            // tilt; deathTime 20 and partialTicks 1 give sin 1.6, about 0.9996, so nearly the full
            // 90 degrees.
            float f = (entity.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F;
            f = MathHelper.sin(f);

            if (f > 1.0F)
            {
                f = 1.0F;
            }

            GlState.rotate(f * this.getDeathMaxRotation(), 0.0F, 0.0F, 1.0F);
        }
        else
        {
	    // Otherwise, an entity whose name with formatting stripped equals one fixed name is drawn
	    // upside down: it is raised by its height plus 0.1 and turned 180 degrees about Z. A
	    // player with the cape part switched off stays upright.
	    String name = ChatUtils.stripFormatting(entity.getName());

	    if (name != null && "ExampleUser".equals(name))
	    {
		if (entity instanceof AbstractPlayerEntity && !((AbstractPlayerEntity)entity).isModelPartEnabled(PlayerModelPart.CAPE)) return;
		
                GlState.translate(0.0F, entity.height + 0.1F, 0.0F);
                GlState.rotate(180.0F, 0.0F, 0.0F, 1.0F);
            }
        }
    }

    /**
     * Gets the swingProgress for the entity.
     *  
     * @param partialTicks a percentage of a tick that has elapsed since the last update. Allows rendering to be
     *     smoothed between ticks.
     */
    protected float getSwingProgress(T entity, float partialTicks)
    {
        return entity.getSwingProgress(partialTicks);
    }

    /**
     * Gets the number of ticks the entity has existed plus a percentage of a tick that has elapsed since the last
     * update.
     *  
     * @param partialTicks a percentage of a tick that has elapsed since the last update. Allows rendering to be
     *     smoothed between ticks.
     */
    protected float getAgeInTicks(T entity, float partialTicks)
    {
        // Example: ticksAlive 100 and partialTicks 0.25 give 100.25.
        return entity.ticksAlive + partialTicks;
    }

    /**
     * Renders each layer, applying the damage overlay around it when needed.
     */
    protected void renderLayers(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        for (EntityLayer<T> layerrenderer : this.layers)
        {
            // Each layer gets its own tint set-up, with its shouldRenderAfterBase value as
            // forceRender, and is restored right after, so no tint carries over to the next layer.
            boolean flag = this.setupDamageOverlay(entity, partialTicks, layerrenderer.shouldRenderAfterBase());
	    layerrenderer.renderLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);

            if (flag)
            {
                this.restoreOverlayState();
            }
        }
    }

    /**
     * How far (in degrees) the entity is rotated when they die
     */
    protected float getDeathMaxRotation()
    {
        return 90.0F;
    }

    /**
     * Returns the overlay color. By default this is always transparent, but subclasses can override it to return other
     * values.
     *  
     * @param brightness unused in this implementation
     * @param partialTicks a percentage of a tick that has elapsed since the last update. Allows rendering to be
     *     smoothed between ticks.
     */
    protected int getOverlayColor(T entity, float brightness, float partialTicks)
    {
        // 0 has a zero alpha byte, so by default setupDamageOverlay tints only for hurt or death.
        return 0;
    }

    /**
     * Called in {@linkplain #prepareScale(LivingEntity, float) prepareScale} after the model is scaled.
     *  
     * @param partialTicks a percentage of a tick that has elapsed since the last update. Allows rendering to be
     *     smoothed between ticks.
     */
    protected void preRenderCallback(T entity, float partialTicks)
    {
    }

    public void renderShadow(T entity, double x, double y, double z)
    {
        // Draws the entity's name tag: a registered shadow hook returning true replaces
        // everything, and otherwise the visibility check and distance limit apply, then the name
        // tag hook runs whether or not a tag was drawn.
        if (RenderDispatch.shadowHook.exists() && RenderDispatch.dispatch(RenderDispatch.shadowHook, entity, this, x, y, z))
        {
            return;
        }

        if (this.isEntityVisible(entity))
        {
	    double d0 = entity.distanceSqToEntity(this.renderManager.cameraEntity);
            // Distances are squared: the tag shows within 32 units when sneaking (1024) and within
            // 64 otherwise (4096).
            float f = entity.isSneaking() ? 32.0F : 64.0F;

	    if (d0 < (double)(f * f))
            {
        	String s1 = entity.getDisplayName().getFormattedText();
		GlState.alphaFunc(516, 0.1F);
		this.renderNameTag(entity, x, y, z, s1, d0);
	    }
        }

        if (RenderDispatch.nameTagHook.exists())
        {
            RenderDispatch.dispatch(RenderDispatch.nameTagHook, entity, this, x, y, z);
        }
    }

    protected boolean isEntityVisible(T entity)
    {
        Minecraft2 minecraft = Minecraft2.getInstance();
        AbstractPlayerEntity entityplayer = minecraft.player;
	// flag is whether the local player can see the entity despite invisibility.
	boolean flag = !entity.isInvisibleToPlayer(entityplayer);

        // Team rules apply only to other entities that have a team, and each case returns
        // directly, skipping the global setting, camera and hidden-tag checks below.
        if (entity != entityplayer)
        {
            ScorePlayerTeam scoreplayerteam = entity.getTeam();
            ScorePlayerTeam scoreplayerteam1 = entityplayer.getTeam();

            if (scoreplayerteam != null)
            {
                ScorePlayerTeam.NameVisibility scoreplayerteam$enumvisible = scoreplayerteam.getNameTagVisibility();

                switch (scoreplayerteam$enumvisible)
                {
                    case ALWAYS:
                        return flag;
                    case NEVER:
                        return false;
                    case HIDE_FOR_OTHER_TEAMS:
                        // Shown only to teammates who can see the entity or whose team lets
                        // members see invisible teammates; a viewer with no team falls back to
                        // flag.
                        return scoreplayerteam1 == null ? flag : scoreplayerteam.isSameTeam(scoreplayerteam1) && (scoreplayerteam.canSeeFriendlyInvisibles() || flag);
                    case HIDE_FOR_OWN_TEAM:
                        // Hidden from teammates, and others see it when flag holds; a viewer with
                        // no team falls back to flag.
                        return scoreplayerteam1 == null ? flag : !scoreplayerteam.isSameTeam(scoreplayerteam1) && flag;
                    default:
                        return true;
                }
            }
        }

        // Used for the local player itself or entities without a team: the global name tag setting
        // must be on, and the entity must not be the camera entity, must be visible and must not
        // have its tag hidden.
        return Minecraft2.isNameTagsEnabled() && entity != this.renderManager.cameraEntity && flag && !entity.isNameTagHidden();
    }

    public List<EntityLayer<T>> getLayers()
    {
        // Returns the live list, so changes by callers affect later renders.
        return this.layers;
    }

    // The overrides below forward the untyped entity to the typed methods above
    @Override
    protected boolean shouldRenderName(Entity entity)
    {
        // An entity that is not a LivingEntity fails the cast with ClassCastException before
        // anything is drawn.
        return this.isEntityVisible((T) (LivingEntity) entity);
    }

    @Override
    protected void renderName(Entity entity, double x, double y, double z)
    {
        this.renderShadow((T) (LivingEntity) entity, x, y, z);
    }

    @Override
    public void render(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.render((T) (LivingEntity) entity, x, y, z, yaw, partialTicks);
    }

    static
    {
        // Sets all 256 pixels of the 16 by 16 texture to -1, which has every bit set so every
        // channel is at its maximum, then uploads it once when the class loads.
        int[] aint = WHITE_TEXTURE.getPixels();

        for (int i = 0; i < 256; ++i)
        {
            aint[i] = -1;
        }

        WHITE_TEXTURE.upload();
    }
}
