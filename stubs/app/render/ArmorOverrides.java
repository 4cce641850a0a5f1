// Stand-in for the game's ArmorOverrides (host class missing from the first commit): custom armour textures; none are loaded.
package app.render;

public class ArmorOverrides {
    public static boolean matches(ItemStack stack, EquipmentSlot slot, String overlay) {
        return false;
    }

    public static boolean matchesGlint(LivingEntity entity, ItemStack stack, ModelBase model, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        return false;
    }
}
