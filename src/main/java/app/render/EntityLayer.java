/*
 * Contract each layer here implements: draw for one entity from its pose values, and answer
 * shouldRenderAfterBase.
 */
package app.render;

public interface EntityLayer<E extends LivingEntity>
{
    void renderLayer(E entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale);

    boolean shouldRenderAfterBase();
}
