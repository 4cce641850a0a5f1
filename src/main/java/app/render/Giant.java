/*
 * Hostile mob six times the inherited width and height, with base health 100, speed 0.5 and attack
 * damage 50, dropping loot from LootTables.GIANT; registerFixes hands its data fixes to MobEntity.
 */
package app.render;

import javax.annotation.Nullable;

public class Giant extends HostileMob {
    public Giant(final World worldIn) {
        super(worldIn);
        this.setSize(this.width * 6.0F, this.height * 6.0F);
    }

    public static void registerFixes(final DataFixer fixer) {
        MobEntity.registerFixes(fixer, Giant.class);
    }

    @Override
    public float getEyeHeight() {
        return 10.440001F;
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.5D);
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(50.0D);
    }

    @Override
    public float getBlockPathWeight(final BlockPos pos) {
        // Path weight is the world light brightness at pos minus 0.5, so brighter positions get a
        // higher weight.
        return this.world.getLightBrightness(pos) - 0.5F;
    }

    @Override
    @Nullable
    protected ResourceLocation getDeathLootTable() {
        return LootTables.GIANT;
    }
}
