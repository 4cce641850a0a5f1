package app.render;

/**
 * One enchantment in the enchantment popup. It adds itself to the panel, followed by a level
 * slider that shows while the entry is expanded; an enchantment with one level gets no slider.
 */
public class ModuleProperty extends Property2<ModuleProperty> {
    private final EnchantmentHelper enchantment;
    private final SliderProperty slider;
    private boolean expanded;

    public ModuleProperty(Panel2 owner, EnchantmentHelper enchantment) {
        super(enchantment.getFullName(1, false));
        this.enchantment = enchantment;
        owner.addProperty(this);
        if (enchantment.getMaxLevel() > 1) {
            this.slider = owner.addProperty(new SliderProperty("Уровень", 1.0F, 1.0F, enchantment.getMaxLevel(), 1.0F)
                    .setVisible(() -> this.expanded));
        } else {
            this.slider = null;
        }
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public SliderProperty getSlider() {
        return this.slider;
    }

    public EnchantmentHelper getModule() {
        return this.enchantment;
    }
}
