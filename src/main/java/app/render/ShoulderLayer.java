/*
 * Draws the entities a player carries on each shoulder, as stored in the player's shoulder tags.
 * Each side keeps its own cached renderer, model, texture, UUID and entity class; renderShoulder
 * reuses that cache while the tag's UUID is unchanged and rebuilds it when the UUID differs,
 * returning its choice as a ShoulderState that renderLayer writes back into that side's fields.
 * Only ForagingAnimal entries get a fresh renderer, ParrotModel and variant texture; other types
 * keep whatever the cache held.
 */
package app.render;

import java.util.UUID;

import javax.annotation.Nullable;

public class ShoulderLayer implements EntityLayer<AbstractPlayerEntity>
{
	private final EntityRenderDispatcher renderer;
	/**
	 * Left-shoulder cache; all five left fields are written together from one ShoulderState and
	 * stay null until a left entry is first drawn.
	 */
	protected LivingEntityRenderer<? extends LivingEntity> leftRenderer;
	private ModelBase leftModel;
	private ResourceLocation leftTexture;
	private UUID leftUuid;
	private Class<?> leftType;
	/**
	 * Right-shoulder cache, kept the same way and independent of the left one.
	 */
	protected LivingEntityRenderer<? extends LivingEntity> rightRenderer;
	private ModelBase rightModel;
	private ResourceLocation rightTexture;
	private UUID rightUuid;
	private Class<?> rightType;

	public ShoulderLayer(EntityRenderDispatcher manager)
	{
		this.renderer = manager;
	}

	@Override
	public void renderLayer(AbstractPlayerEntity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final float partialTicks)
	{
		if(entity.getLeftShoulder() != null || entity.getRightShoulder() != null)
		{
			// One state push spans both shoulders; each shoulder also pushes its own matrix inside
			// renderShoulder.
			GlState.pushAll();
			GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
			CompoundTag leftTag = entity.getLeftShoulder();
			if(!leftTag.hasNoTags())
			{
				final ShoulderState state = renderShoulder(entity, leftUuid, leftTag, leftRenderer, leftModel, leftTexture, leftType, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, partialTicks, true);
				leftUuid = state.uuid;
				leftRenderer = state.renderer;
				leftTexture = state.texture;
				leftModel = state.model;
				leftType = state.type;
			}

			CompoundTag rightTag = entity.getRightShoulder();
			if(!rightTag.hasNoTags())
			{
				final ShoulderState state = renderShoulder(entity, rightUuid, rightTag, rightRenderer, rightModel, rightTexture, rightType, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, partialTicks, false);
				rightUuid = state.uuid;
				rightRenderer = state.renderer;
				rightTexture = state.texture;
				rightModel = state.model;
				rightType = state.type;
			}

			GlState.popAll();
		}
	}

	private ShoulderState renderShoulder(AbstractPlayerEntity player, @Nullable final UUID id, final CompoundTag tag, final LivingEntityRenderer<? extends LivingEntity> renderer, final ModelBase model, final ResourceLocation texture, final Class<?> clazz, final float swingAmount, final float swingPhase, final float headOrientationX, final float headOrientationY, final float yaw, final float pitch, final float partialTicks, final boolean left)
	{
		final UUID chosenId;
		final Class<?> type;
		LivingEntityRenderer<? extends LivingEntity> chosenRenderer;
		ModelBase chosenModel;
		ResourceLocation chosenTexture;
		// A null cached id means nothing has been drawn on this side yet, so the tag is always
		// read in that case.
		if((id == null || !id.equals(tag.getUniqueId("UUID"))))
		{
			chosenId = tag.getUniqueId("UUID");
			type = EntityTypeUtil.getEntityClass(tag.getString("id"));

			if(type == ForagingAnimal.class)
			{
				chosenRenderer = new ForagingAnimalRenderer(this.renderer);
				chosenModel = new ParrotModel();
				// The Variant integer indexes the texture array directly, e.g. Variant 2 selects
				// PARROT_TEXTURES[2].
				chosenTexture = ForagingAnimalRenderer.PARROT_TEXTURES[tag.getInteger("Variant")];
			}
			else
			{
				chosenModel = model;
				chosenTexture = texture;
				chosenRenderer = renderer;
			}
		}
		else
		{
			// Same UUID: the cached renderer, model, texture and class are reused without reading
			// the tag further.
			chosenId = id;
			chosenRenderer = renderer;
			chosenModel = model;
			chosenTexture = texture;
			type = clazz;
		}

		chosenRenderer.bindTexture(chosenTexture);
		GlState.pushMatrix();
		// Left entries sit at +0.4 X and right ones at -0.4; Y is -1.3 while sneaking instead of
		// -1.5.
		GlState.translate(left ? 0.4F : -0.4F, player.isSneaking() ? -1.3F : -1.5F, 0.0F);

		final float rotation;
		// ForagingAnimal models get zero here; other models receive the player's netHeadYaw, which
		// renderLayer passes in as headOrientationY.
		if(type == ForagingAnimal.class)
			rotation = 0.0F;
		else
			rotation = headOrientationY;

		// Animation, pose and draw run in that order with the same player and arguments, so the
		// pose is set before rendering.
		chosenModel.setLivingAnimations(player, swingAmount, swingPhase, headOrientationX);
		chosenModel.setRotationAngles(swingAmount, swingPhase, rotation, yaw, pitch, partialTicks, player);
		chosenModel.renderModel(player, swingAmount, swingPhase, rotation, yaw, pitch, partialTicks);

		GlState.popMatrix();
		return new ShoulderState(chosenId, chosenRenderer, chosenModel, chosenTexture, type);
	}

	@Override
	public boolean shouldRenderAfterBase()
	{ return false; }

	/**
	 * Carries one shoulder's chosen UUID, renderer, model, texture and class back to renderLayer,
	 * because a method returns only one value.
	 */
	class ShoulderState
	{
		public UUID uuid;
		public LivingEntityRenderer<? extends LivingEntity> renderer;
		public ModelBase model;
		public ResourceLocation texture;
		public Class<?> type;

		public ShoulderState(final UUID uuid, final LivingEntityRenderer<? extends LivingEntity> renderer, final ModelBase model, final ResourceLocation texture, final Class<?> type)
		{
			this.uuid = uuid;
			this.renderer = renderer;
			this.model = model;
			this.texture = texture;
			this.type = type;
		}
	}
}
