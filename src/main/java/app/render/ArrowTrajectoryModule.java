package app.render;

import org.lwjgl.opengl.GL11;

@Module.ModuleInfo(
        name = "Trajectories",
        displayName = "Trajectories",
        description = "Показывает траекторию полёта стрел",
        categoryType = ModuleCategory.RENDER
)
public class ArrowTrajectoryModule extends Module {
    /**
     * After the world is drawn, the path that a shot from the held bow (as far as it is drawn,
     * else fully drawn) or a throw of the held pearl, snowball, egg or splash potion would take,
     * from the eyes in the look's direction until it hits a block or an entity, with a box where
     * it lands.
     */
    @Override
    public void onEvent(Event event) {
        if (!(event instanceof RenderEvent3) || ((RenderEvent3) event).getStage() != RenderEvent3.RenderStage.POST) {
            return;
        }
        ItemStack stack = mc.player.getHeldItem(Hand2.MAIN_HAND);
        if (!isShootable(stack.getItem())) {
            stack = mc.player.getHeldItem(Hand2.OFF_HAND);
        }
        Item item = stack.getItem();
        if (!isShootable(item)) {
            return;
        }
        float pitchOffset = 0.0F;
        double velocity;
        double gravity = 0.03D;
        if (item instanceof BowItem) {
            int charge = mc.player.isUsingItem() ? item.getMaxItemUseDuration(stack) - mc.player.activeItemUseCount : 20;
            velocity = BowItem.getArrowVelocity(charge) * 3.0D;
            gravity = 0.05D;
        } else if (item == Items.SPLASH_POTION) {
            velocity = 0.5D;
            gravity = 0.05D;
            pitchOffset = -20.0F;
        } else {
            velocity = 1.5D;
        }
        float yaw = mc.player.yaw * (float) Math.PI / 180.0F;
        float pitch = (mc.player.pitch + pitchOffset) * (float) Math.PI / 180.0F;
        double motionX = -MathHelper.sin(yaw) * MathHelper.cos(pitch) * velocity;
        double motionY = -MathHelper.sin(pitch) * velocity;
        double motionZ = MathHelper.cos(yaw) * MathHelper.cos(pitch) * velocity;
        Vec3d pos = mc.player.getPositionEyes(1.0F).subtract(0.0D, 0.1D, 0.0D);
        EntityRenderDispatcher erm = mc.getRenderManager();
        int color = ModUtils.getHudColor(0.0F);
        mc.gameRenderer.disableLightmap();
        GlState.disableTexture2D();
        GlState.enableBlend();
        GL11.glLineWidth(2.0F);
        Drawing.setColorArgb(color);
        GL11.glBegin(GL11.GL_LINE_STRIP);
        Vec3d hit = null;
        for (int i = 0; i < 300 && hit == null; i++) {
            GL11.glVertex3d(pos.x - erm.getRenderPosX(), pos.y - erm.getRenderPosY(), pos.z - erm.getRenderPosZ());
            Vec3d next = pos.add(motionX, motionY, motionZ);
            RayTraceResult block = mc.world.rayTraceBlocks(pos, next, false, true, false);
            if (block != null && block.typeOfHit == RayTraceResult.Type.BLOCK) {
                next = block.hitVec;
                hit = next;
            }
            for (Entity entity : mc.world.loadedEntityList) {
                if (entity != mc.player && entity instanceof LivingEntity) {
                    RayTraceResult intercept = entity.getBoundingBox().grow(0.3D).calculateIntercept(pos, next);
                    if (intercept != null) {
                        next = intercept.hitVec;
                        hit = next;
                    }
                }
            }
            pos = next;
            motionX *= 0.99D;
            motionY = motionY * 0.99D - gravity;
            motionZ *= 0.99D;
        }
        GL11.glVertex3d(pos.x - erm.getRenderPosX(), pos.y - erm.getRenderPosY(), pos.z - erm.getRenderPosZ());
        GL11.glEnd();
        if (hit != null) {
            double x = hit.x - erm.getRenderPosX(), y = hit.y - erm.getRenderPosY(), z = hit.z - erm.getRenderPosZ();
            RenderGlobal.drawBoundingBox(x - 0.25D, y - 0.25D, z - 0.25D, x + 0.25D, y + 0.25D, z + 0.25D,
                    (color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
        }
        GL11.glLineWidth(1.0F);
        GlState.enableTexture2D();
        GlState.resetColor();
    }

    private static boolean isShootable(Item item) {
        return item instanceof BowItem || item instanceof EnderPearlItem || item instanceof ItemSnowball || item == Items.EGG || item == Items.SPLASH_POTION;
    }
}
