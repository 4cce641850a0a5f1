package app.render;

public class HumanoidArmorLayer extends ArmorLayer<BipedModel> {

    public HumanoidArmorLayer(LivingEntityRenderer<?> renderIn) {
        super(renderIn);
    }

    @Override
    protected void initArmor() {
        // The inner model is inflated 0.5, so leggings sit inside the 1.0 outer shell.
        this.innerModel = new BipedModel(0.5F);
        this.outerModel = new BipedModel(1.0F);
    }

    @Override
    protected void setPartVisibility(BipedModel model, EquipmentSlot slotIn) {
        // Everything is hidden first, so only the slot's own parts show. Chest and legs both show
        // the body.
        this.setModelDefaults(model);
        switch(slotIn) {
        case HEAD:
            model.head.showModel = true;
            model.hat.showModel = true;
            break;
        case CHEST:
            model.body.showModel = true;
            model.rightArm.showModel = true;
            model.leftArm.showModel = true;
            break;
        case LEGS:
            model.body.showModel = true;
            model.rightLeg.showModel = true;
            model.leftLeg.showModel = true;
            break;
        case FEET:
            model.rightLeg.showModel = true;
            model.leftLeg.showModel = true;
        }
    }

    protected void setModelDefaults(BipedModel model) {
        model.setAllVisible(false);
    }

}
