/*
 * Humanoid armour layer that overrides initArmor to build its inner and outer ArmorModel with
 * first arguments 0.5 and 1.0.
 */
package app.render;

public class ArmorLayer2 extends HumanoidArmorLayer
{
    public ArmorLayer2(LivingEntityRenderer<?> renderer)
    {
        super(renderer);
    }

    @Override
    protected void initArmor()
    {
        this.innerModel = new ArmorModel(0.5F, 0.0F, true);
        this.outerModel = new ArmorModel(1.0F, 0.0F, true);
    }
}
