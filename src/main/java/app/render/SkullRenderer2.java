/*
 * Draws skull block entities and exposes renderSkull for drawing a head from explicit values.
 * render is skipped when the client's MinecraftOptimizer is enabled with removeEntities set.
 * Otherwise it derives the facing from the block metadata and the angle from the entity's
 * rotation, and passes both with the type, profile and animation progress to renderSkull.
 * renderSkull chooses the texture and model by type, moves the head onto the floor or a wall by
 * facing, and draws it. setRendererDispatcher records this renderer in the static instance when
 * the dispatcher registers it.
 */
package app.render;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import javax.annotation.Nullable;

public class SkullRenderer2 extends TileEntityRenderer<SkullBlockEntity>
{
    private static final ResourceLocation skeletonTexture     = new ResourceLocation("textures/entity/skeleton/skeleton.png");
    private static final ResourceLocation witherSkeletonTexture = new ResourceLocation("textures/entity/skeleton/wither_skeleton.png");
    private static final ResourceLocation zombieTexture       = new ResourceLocation("textures/entity/zombie/zombie.png");
    private static final ResourceLocation creeperTexture      = new ResourceLocation("textures/entity/creeper/creeper.png");
    private static final ResourceLocation dragonTexture    = new ResourceLocation("textures/entity/enderdragon/dragon.png");
    private final DragonHeadModel dragonHeadModel = new DragonHeadModel(0.0F);
    /**
     * Null until setRendererDispatcher runs.
     */
    public static  SkullRenderer2 instance;
    private final SkeletonHeadModel    skeletonHeadModel    = new SkeletonHeadModel(0, 0, 64, 32);
    /**
     * The field is typed SkeletonHeadModel but holds a HumanoidHeadModel; types 2 and 3 use it.
     */
    private final SkeletonHeadModel      humanoidHeadModel      = new HumanoidHeadModel();

    @Override
    public void render(SkullBlockEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        Client client = Client.instance;
        MinecraftOptimizer optimizer = client.moduleManager.minecraftOptimizer;

        if (optimizer.isEnabled() && optimizer.removeEntities.getValue())
        {
            return;
        }

        // Only the low three bits of the metadata select the facing, so metadata 9 gives index 1.
        // The angle is rotation * 360 / 16, so rotation 4 gives 90 degrees.
        EnumFacing enumfacing = EnumFacing.byIndex(te.getBlockMetadata() & 7);
        float animationProgress = te.getAnimationProgress(partialTicks);
        this.renderSkull((float)x, (float)y, (float)z, enumfacing, (float)(te.getRotation() * 360) / 16.0F, te.getSkullType(), te.getPlayerProfile(), destroyStage, animationProgress);
    }

    @Override
    public void setRendererDispatcher(BlockEntityRenderDispatcher rendererDispatcherIn)
    {
        // The dispatcher constructor calls this for every renderer, which is when instance is set.
        super.setRendererDispatcher(rendererDispatcherIn);
        instance = this;
    }

    public void renderSkull(float x, float y, float z, EnumFacing facing, float rotation, int type, @Nullable GameProfile profile, int destroyStage, float animateTicks)
    {
        // The skeleton head model is used for types 0, 1 and 4, for unknown types, and for every
        // destroy stage, because the type switch is skipped then.
        ModelBase modelbase = this.skeletonHeadModel;

        if (destroyStage >= 0)
        {
            this.bindTexture(destroyStages[destroyStage]);
            GlState.matrixMode(5890); // GL_TEXTURE
            GlState.pushMatrix();
            // The crack texture is repeated 4 times across and 2 times down.
            GlState.scale(4.0F, 2.0F, 1.0F);
            GlState.translate(0.0625F, 0.0625F, 0.0625F);
            GlState.matrixMode(5888); // GL_MODELVIEW
        }
        else
        {
            // Type 0 and any unknown type use the skeleton texture, 1 the wither skeleton, 2 the
            // zombie, 3 a player skin, 4 the creeper and 5 the dragon.
            switch (type)
            {
                case 0:
                default:
                    this.bindTexture(skeletonTexture);
                    break;

                case 1:
                    this.bindTexture(witherSkeletonTexture);
                    break;

                case 2:
                    this.bindTexture(zombieTexture);
                    modelbase = this.humanoidHeadModel;
                    break;

                case 3:
                    modelbase = this.humanoidHeadModel;
                    // Without a profile the default skin is used. With one, the SKIN texture is
                    // loaded through the skin manager if present; otherwise a default skin is
                    // chosen from the profile's UUID.
                    ResourceLocation resourcelocation = DefaultSkins.getDefaultSkin();

                    if (profile != null)
                    {
                        Minecraft2 minecraft = Minecraft2.getInstance();
                        Map map = minecraft.getSkinManager().getTextures(profile);

                        if (map.containsKey(MinecraftProfileTexture.Type.SKIN))
                        {
                            resourcelocation = minecraft.getSkinManager().loadSkin((MinecraftProfileTexture) map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN);
                        }
                        else
                        {
                            resourcelocation = DefaultSkins.getDefaultSkin(AbstractPlayerEntity.getOrCreateUuid(profile));
                        }
                    }

                    this.bindTexture(resourcelocation);
                    break;

                case 4:
                    this.bindTexture(creeperTexture);
                    break;

                case 5:
                    this.bindTexture(dragonTexture);
                    modelbase = this.dragonHeadModel;
            }
        }

        GlState.pushMatrix();
        GlState.disableAlpha();

        // A floor skull sits at the block centre and keeps the rotation passed in. Wall skulls are
        // raised 0.25 and set 0.24 off centre. NORTH keeps the passed rotation, while SOUTH and
        // WEST replace it. Any other facing, including DOWN, takes the default offset and 90
        // degrees.
        if (facing == EnumFacing.UP)
        {
            GlState.translate(x + 0.5F, y, z + 0.5F);
        }
        else
        {
            switch (facing)
            {
                case NORTH:
                    GlState.translate(x + 0.5F, y + 0.25F, z + 0.74F);
                    break;

                case SOUTH:
                    GlState.translate(x + 0.5F, y + 0.25F, z + 0.26F);
                    rotation = 180.0F;
                    break;

                case WEST:
                    GlState.translate(x + 0.74F, y + 0.25F, z + 0.5F);
                    rotation = 270.0F;
                    break;

                default:
                    GlState.translate(x + 0.26F, y + 0.25F, z + 0.5F);
                    rotation = 90.0F;
            }
        }

        GlState.enableRescaleNormal();
        // Flips x and y into the model's coordinate space.
        GlState.scale(-1.0F, -1.0F, 1.0F);
        GlState.enableNormalize();
        GlState.enableAlpha();

        // Only player heads, type 3, begin the PLAYER_SKIN texture slot before drawing.
        if (type == 3)
        {
            GlState.beginTextureSlot(GlState.Profile.PLAYER_SKIN);
        }

        // animateTicks goes in the first animation argument and rotation in the yaw slot, with a
        // scale of 0.0625 (1/16).
        modelbase.renderModel((Entity)null, animateTicks, 0.0F, 0.0F, rotation, 0.0F, 0.0625F);
        GlState.popMatrix();

        // This restores the texture matrix pushed for the destroy stage.
        if (destroyStage >= 0)
        {
            GlState.matrixMode(5890); // GL_TEXTURE
            GlState.popMatrix();
            GlState.matrixMode(5888); // GL_MODELVIEW
        }
    }
}
