// Stand-in for the game's PotionUtils (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class PotionUtils {
    /** The effects a potion stack carries under CustomPotionEffects: {Id, Amplifier, Duration} each. */
    public static List<PotionEffect> getEffectsFromStack(ItemStack stack) {
        List<PotionEffect> effects = new ArrayList<>();
        CompoundTag tag = stack.getTagCompound();
        if (tag != null && tag.hasKey("CustomPotionEffects", 9)) {
            NBTTagList list = tag.getTagList("CustomPotionEffects", 10);
            for (int i = 0; i < list.tagCount(); ++i) {
                CompoundTag entry = list.getCompoundTagAt(i);
                PotionRegistry potion = PotionRegistry.getPotionById(entry.getByte("Id") & 255);
                if (potion != null) {
                    effects.add(new PotionEffect(potion, entry.getInteger("Duration"), entry.getByte("Amplifier")));
                }
            }
        }
        return effects;
    }

    /** Adds an effect to the stack's CustomPotionEffects. */
    public static ItemStack appendEffect(ItemStack stack, PotionEffect effect) {
        CompoundTag tag = stack.getOrCreateTagCompound();
        if (!tag.hasKey("CustomPotionEffects", 9)) {
            tag.setTag("CustomPotionEffects", new NBTTagList());
        }
        CompoundTag entry = new CompoundTag();
        entry.setByte("Id", (byte) PotionRegistry.getId(effect.getPotion()));
        entry.setByte("Amplifier", (byte) effect.getAmplifier());
        entry.setInteger("Duration", effect.getDuration());
        tag.getTagList("CustomPotionEffects", 10).add(entry);
        return stack;
    }

    public static PotionType getPotionFromItem(ItemStack stack) {
        return PotionTypes.WATER;
    }

    public static int getColorFromItem(ItemStack stack) {
        return 0;
    }
}
