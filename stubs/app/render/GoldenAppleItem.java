// Stand-in for the game's GoldenAppleItem (host class missing from the first commit).
package app.render;

public class GoldenAppleItem extends FoodItem {
    public GoldenAppleItem() {
        super(4, 1.2F, false);
        this.hasSubtypes = true;
    }

    @Override
    protected boolean isAlwaysEdible() {
        return true;
    }

    /** Regeneration II for 5 seconds and absorption for 2 minutes. */
    @Override
    protected void applyEffects(ItemStack stack, World world, AbstractPlayerEntity player) {
        player.addPotionEffect(new PotionEffect(PotionEffect2.REGENERATION, 100, 1));
        player.addPotionEffect(new PotionEffect(PotionEffect2.ABSORPTION, 2400, 0));
        player.setAbsorptionAmount(Math.max(player.getAbsorptionAmount(), 4.0F));
    }

    @Override
    public boolean hasEffect(ItemStack stack) {
        return super.hasEffect(stack) || stack.getMetadata() > 0;
    }
}
