/*
 * Single-method interface that sets a model's pose from an entity.
 */
package app.render;

public interface ModelPoseSetter {
    public void setRotationAngles(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale);
}
