/*
 * Draws a mob spawner's miniature entity: render moves to the block's horizontal centre and calls
 * renderSkullModel, which raises, spins, tilts and scales the entity, then hands it to the render
 * manager.
 */
package app.render;

public class SkullRenderer extends TileEntityRenderer<TileEntityMobSpawner> {
    @Override
    public void render(TileEntityMobSpawner spawner, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        GlState.pushMatrix();
        GlState.translate((float)x + 0.5F, (float)y, (float)z + 0.5F);
        renderSkullModel(spawner.getSpawnerLogic(), x, y, z, partialTicks);
        GlState.popMatrix();
    }

    public static void renderSkullModel(MobSpawnerLogic logic, double x, double y, double z, float partialTicks) {
        Entity entity = logic.getSpawnedEntity();
        // Nothing is drawn while the logic has no entity.
        if (entity != null) {
            float scale = 0.53125F;
            float max = (float)Math.max(entity.width, entity.height);
            // Entities wider or taller than one block shrink to fit: a height of 2 gives 0.53125/2
            // ≈ 0.27.
            if (max > 1.0D) { scale /= max; }

            GlState.translate(0.0F, 0.4F, 0.0F);
            // Spin is interpolated between ticks and multiplied by 10 to give degrees.
            GlState.rotate((float)(logic.getPrevSpin() + (logic.getSpin() - logic.getPrevSpin()) * partialTicks) * 10.0F, 0.0F, 1.0F, 0.0F);
            GlState.translate(0.0F, -0.2F, 0.0F);
            GlState.rotate(-30.0F, 1.0F, 0.0F, 0.0F);
            GlState.scale(scale, scale, scale);
            // Sets the entity to the given coordinates with zero yaw and pitch, then draws it at
            // the origin of the current matrix.
            entity.setLocationAndRotation(x, y, z, 0.0F, 0.0F);
            Minecraft2.getInstance().getRenderManager().doRenderEntity(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, false);
        }

    }
}
