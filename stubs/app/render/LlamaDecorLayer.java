// Stand-in for the game's LlamaDecorLayer (host class missing from the first commit): the llama carpet layer. It draws nothing.
package app.render;

public class LlamaDecorLayer implements EntityLayer<LivingEntity> {
    private final LlamaRenderer renderer;

    public LlamaDecorLayer(LlamaRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void renderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean shouldRenderAfterBase() {
        return false;
    }
}
