/*
 * Draws whatever sits in a living entity's head slot, except head-slot armor, attached to the
 * given head part. Player heads go through the skull renderer with an owner profile read from the
 * stack's tag, and other items go through the item renderer with the head transform. All
 * transforms stay between one push and one pop.
 */
package app.render;

import com.mojang.authlib.GameProfile;

import org.apache.commons.lang3.StringUtils;

public class CustomHeadLayer implements EntityLayer<LivingEntity>
{
    private final ModelPart headModel;

    public CustomHeadLayer(ModelPart modelRendererIn)
    {
        this.headModel = modelRendererIn;
    }

    @Override
    public void renderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        ItemStack itemstack = entity.getItemBySlot(EquipmentSlot.HEAD);

        if (!itemstack.isEmpty())
        {
            Item item = itemstack.getItem();
            Minecraft2 minecraft = Minecraft2.getInstance();
            GlState.pushMatrix();

            // Shifts by 0.2 on y to follow the sneaking pose.
            if (entity.isSneaking())
            {
                GlState.translate(0.0F, 0.2F, 0.0F);
            }

            // Villager-shaped heads get an extra y offset in both branches below.
            boolean villager = entity instanceof Villager || entity instanceof ZombieVillager;


            // Baby entities other than villagers get a 0.7 scale between two offsets that are
            // multiplied by the model scale.
            if (entity.isBaby() && !(entity instanceof Villager))
            {
                float specialScale = 2.0F;
                float specialOffset = 1.4F;
                GlState.translate(0.0F, 0.5F * scale, 0.0F);
                GlState.scale(0.7F, 0.7F, 0.7F);
                GlState.translate(0.0F, 16.0F * scale, 0.0F);
            }

            // Moves into the head part's space; 0.0625 is 1/16, the scale the model parts use.
            this.headModel.postRender(0.0625F);
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

            if (item == Items.PLAYER_HEAD)
            {
                float skullScale = 1.1875F;
                // Negative y and z flip the skull into the model's orientation at 1.1875 size.
                GlState.scale(1.1875F, -1.1875F, -1.1875F);

                if (villager)
                {
                    GlState.translate(0.0F, 0.0625F, 0.0F);
                }

                GameProfile gameprofile = null;

                if (itemstack.hasTagCompound())
                {
                    CompoundTag compoundnbt = itemstack.getTagCompound();

                    // A compound SkullOwner (type 10) is read as a full profile.
                    if (compoundnbt.hasKey("SkullOwner", 10))
                    {
                        gameprofile = NBTUtil.readGameProfile(compoundnbt.getCompoundTag("SkullOwner"));
                    }
                    else if (compoundnbt.hasKey("SkullOwner", 8))
                    {
                        String owner = compoundnbt.getString("SkullOwner");

                        if (!StringUtils.isBlank(owner))
                        {
                            gameprofile = new GameProfile(null, owner);
                            gameprofile = SkullBlockEntity.fillProfile(gameprofile);
                            compoundnbt.setTag("SkullOwner", NBTUtil.writeGameProfile(new CompoundTag(), gameprofile));
                        }
                    }
                }

                SkullRenderer2.instance.renderSkull(-0.5F, 0.0F, -0.5F, EnumFacing.UP, 180.0F, itemstack.getMetadata(), gameprofile, -1, limbSwing);
            }
            else if (!(item instanceof ArmorItem) || ((ArmorItem)item).getSlot() != EquipmentSlot.HEAD)
            {
                float itemScale = 0.625F;
                GlState.translate(0.0F, -0.25F, 0.0F);
                // Turned 180 degrees and flipped so the item faces forward on the head at 0.625
                // size.
                GlState.rotate(180.0F, 0.0F, 1.0F, 0.0F);
                GlState.scale(0.625F, -0.625F, -0.625F);

                if (villager)
                {
                    GlState.translate(0.0F, 0.1875F, 0.0F);
                }

                minecraft.getItemRenderer().renderItem(entity, itemstack, ItemCameraTransforms.TransformType.HEAD);
            }

            GlState.popMatrix();
        }
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return false;
    }
}
