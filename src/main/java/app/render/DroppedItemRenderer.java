/*
 * Draws a dropped item stack as one to five copies of its item model. renderItemStack binds the
 * block atlas with a pushed filter and sets blend, alpha and lighting state. It then either spins
 * the item upright or, with the ItemPhysics module on, lays it flat, draws the copies and undoes
 * the state in reverse. Block copies are scattered by a Random that is reseeded from the item id
 * and metadata on each draw.
 */
package app.render;

import java.util.Random;

import org.lwjgl.opengl.GL11;

import app.render.ItemCameraTransforms.TransformType;

public class DroppedItemRenderer extends EntityRenderer<ItemEntity> {
    private final Random random = new Random();
    private final Minecraft2 minecraft = Minecraft2.getInstance();
    public static double itemRotation;

    public DroppedItemRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
        shadowSize = 0.15F;
        shadowOpacity = 0.75F;
    }

    // larger stacks are drawn as more stacked copies, up to five
    private int getRenderCount(ItemStack itemStack) {
        // Counts are strict thresholds: 1 gives 1 copy, 2-16 give 2, 17-32 give 3, 33-48 give 4,
        // and 49 and up give 5.
        int count = 1;
        if (itemStack.getCount() > 48) {
            count = 5;
        } else if (itemStack.getCount() > 32) {
            count = 4;
        } else if (itemStack.getCount() > 16) {
            count = 3;
        } else if (itemStack.getCount() > 1) {
            count = 2;
        }
        return count;
    }

    public static double toPositiveDouble(float f) {
        return f > 0 ? f : -f;
    }

    public void renderItemStack(ItemEntity itemEntity, double x, double y, double z, float entityYaw, float partialTicks) {
        itemRotation = 0.5;
        ItemStack itemStack = itemEntity.getItem();
        // The same seed every frame gives block copies the same offsets each frame, so they stay
        // put instead of jumping around.
        int seed = Item.getIdFromItem(itemStack.getItem()) + itemStack.getMetadata();
        random.setSeed(seed);
        ResourceLocation location = getItemTexture(itemEntity);
        bindTexture(location);
        // The filter pushed here is popped at the end after rebinding the same texture, so the two
        // calls must stay paired.
        getRenderManager().world.getTexture(location).pushFilter(false, false);
        GlState.enableRescaleNormal();
        // Fragments with alpha of 0.1 or less are dropped.
        GlState.alphaFunc(GL11.GL_GREATER, 0.1F);
        GlState.enableBlend();
        Lighting.enableLighting();
        // Colour uses source-alpha blending. Alpha takes the source value unchanged.
        GlState.blendFuncSeparate(
                GL11.GL_SRC_ALPHA,
                GL11.GL_ONE_MINUS_SRC_ALPHA,
                GL11.GL_ONE,
                GL11.GL_ZERO
        );
        GlState.pushMatrix();
        ItemModelRenderer renderItem = minecraft.getItemRenderer();
        IBakedModelWrapper model = ModUtils.isNetheriteItem(itemStack)
                ? renderItem.getOverriddenModel(itemStack, renderItem.getItemModelMesher().getItemModel(itemStack))
                : renderItem.getItemModelMesher().getItemModel(itemStack);
        // 3D models count as blocks: they are halved, then drawn as scattered copies.
        boolean isBlock = model.isGui3d();
        int renderCount = getRenderCount(itemStack);
        GlState.translate((float) x, (float) y, (float) z);
        if (model.isGui3d()) {
            GlState.scale(0.5F, 0.5F, 0.5F);
        }
        // millis % 360 is 0 to 359, so this lands between about 358.8 and 360; e.g. 150 gives 360
        // - 0.5 = 359.5.
        itemRotation = 360.0F - ((System.currentTimeMillis() % 360) / 300.0F);
        // Without ItemPhysics the item stands upright and turns slowly.
        if (!Client.instance.moduleManager.itemPhysicsModule.isEnabled()) {
            GlState.translate(0.0F, 0.25F, 0.0F);
            // Spins 4 degrees per tick, interpolated by partialTicks, so an item 10.5 ticks old is
            // turned 42 degrees.
            GL11.glRotatef((itemEntity.ticksAlive + partialTicks) * 4.0F, 0.0F, 1.0F, 0.0F);
        // items in the air keep spinning, grounded ones lie flat
        } else if (!itemEntity.onGround && minecraft.rotateDroppedItems) {
            itemEntity.pitch += itemRotation;
        } else {
            itemEntity.pitch = 0.0F;
        }
        // With ItemPhysics the item is laid flat by 90 degrees about X, then turned by yaw about Z
        // and by the stored pitch about X.
        if (Client.instance.moduleManager.itemPhysicsModule.isEnabled()) {
        GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(itemEntity.yaw, 0.0F, 0.0F, 1.0F);
        GL11.glRotatef(itemEntity.pitch, 1.0F, 0.0F, 0.0F);
        }
        GlState.translate(0.0, 0.0, -0.04);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        for (int index = 0; index < renderCount; ++index) {
            if (isBlock) {
                GlState.pushMatrix();
                if (index > 0) {
                    // Each copy after the first moves by up to 0.15 on each axis, inside its own
                    // matrix push so the offsets do not add up.
                    GlState.translate(
                            (random.nextFloat() * 2.0F - 1.0F) * 0.15F,
                            (random.nextFloat() * 2.0F - 1.0F) * 0.15F,
                            (random.nextFloat() * 2.0F - 1.0F) * 0.15F
                    );
                }
                applyTransformType(model, TransformType.GROUND);
                renderItem.renderItem(itemStack, model);
                GlState.popMatrix();
            } else {
                GlState.pushMatrix();
                applyTransformType(model, TransformType.GROUND);
                renderItem.renderItem(itemStack, model);
                GlState.popMatrix();
                // This step sits outside the push and pop, so flat copies accumulate: three copies
                // sit at z -0.04, 0.01375 and 0.0675.
                GlState.translate(0.0F, 0.0F, 0.05375F);
            }
        }
        GlState.popMatrix();
        GlState.disableRescaleNormal();
        GlState.disableBlend();
        bindTexture(location);
        getRenderManager().world.getTexture(location).popFilter();
        super.render(itemEntity, x, y, z, entityYaw, partialTicks);
    }

    public static IBakedModelWrapper applyTransformType(IBakedModelWrapper model, TransformType type) {
        model.getItemCameraTransforms().applyTransform(type);
        return model;
    }

    public ResourceLocation getItemTexture(ItemEntity itemEntity) {
        return TextureMap.LOCATION_BLOCKS_TEXTURE;
    }

    @Override
    public ResourceLocation getEntityTexture(ItemEntity itemEntity) {
        return getItemTexture(itemEntity);
    }

    @Override
    public void render(ItemEntity itemEntity, double x, double y, double z, float entityYaw, float partialTicks) {
        renderItemStack(itemEntity, x, y, z, entityYaw, partialTicks);
    }
}
