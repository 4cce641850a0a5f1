/*
 * Armor layer for biped models: legs use a BipedModel built with 0.5 and the other slots one built
 * with 1.0, and each slot shows only the parts it covers.
 */
package app.render;

public class HumanoidArmorLayer extends ArmorLayer<BipedModel> {

    public HumanoidArmorLayer(LivingEntityRenderer<?> renderIn) {
        super(renderIn);
    }

    @Override
    protected void initArmor() {
        this.innerModel = new BipedModel(0.5F);
        this.outerModel = new BipedModel(1.0F);
    }

    @Override
    protected void setPartVisibility(BipedModel model, EquipmentSlot slotIn) {
        // Every part is hidden first so only the slot's parts below are drawn; leggings show the
        // body as well as both legs.
        this.setModelDefaults(model);
        switch(slotIn) {
        case HEAD:
            model.bipedHead.showModel = true;
            model.bipedHeadwear.showModel = true;
            break;
        case CHEST:
            model.bipedBody.showModel = true;
            model.bipedRightArm.showModel = true;
            model.bipedLeftArm.showModel = true;
            break;
        case LEGS:
            model.bipedBody.showModel = true;
            model.bipedRightLeg.showModel = true;
            model.bipedLeftLeg.showModel = true;
            break;
        case FEET:
            model.bipedRightLeg.showModel = true;
            model.bipedLeftLeg.showModel = true;
        }
    }

    /**
     * Sets the starting visibility before the slot's parts are switched on; subclasses may
     * override it.
     */
    protected void setModelDefaults(BipedModel model) {
        model.setVisible(false);
    }

}
