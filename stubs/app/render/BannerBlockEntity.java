// Stand-in for the game's BannerBlockEntity, the banner's block entity (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class BannerBlockEntity extends TileEntity {
    private final List<String> patternTypes = new ArrayList<>();
    private final List<EnumDyeColor> patternColors = new ArrayList<>();
    private String patternKey = "";
    private ItemStack stack = ItemStack.EMPTY;

    public void loadFromItem(ItemStack stack, boolean shield) {
        this.stack = stack.copy();
        this.patternTypes.clear();
        this.patternColors.clear();
        this.patternKey = "";
    }

    public ItemStack createItemStack() {
        return this.stack.copy();
    }

    public String getPatternKey() {
        return this.patternKey;
    }

    public List<String> getPatternTypes() {
        return this.patternTypes;
    }

    public List<EnumDyeColor> getPatternColors() {
        return this.patternColors;
    }
}
