/*
 * Provides a modal panel that edits one MapDataSource.MapData entry through a price text field, a
 * quantity slider, an enchanted flag and a nested EnchantScreen for enchantment levels. The
 * constructor registers the three properties, builds two buttons and copies the entry's values
 * into the fields. The apply button writes the fields back with saveTo, then calls update, which
 * reloads the fields from the entry so they show what was actually stored. The enchantment button
 * replaces the nested layout with a fresh one seeded from the entry's levels and hands it to
 * AutoBuyScreen.elements, whose callback opens it.
 */
package app.render;

import java.util.function.Supplier;
import java.util.regex.Pattern;

public class ItemEditScreen extends Panel2 {

    private final TextProperty priceField;
    private final SliderProperty quantityField;
    private final BooleanProperty enchantedCheckbox;
    private final MapDataSource.MapData data;
    private final ButtonList widgets = new ButtonList();
    /**
     * Matches strings of one or more ASCII digits, so a sign, spaces or a decimal point are
     * rejected.
     */
    public static final Pattern digitsPattern = Pattern.compile("[0-9]+");

    private EnchantScreen layout;

    public ItemEditScreen(final MapDataSource.MapData data, final Supplier<Float> x, final Supplier<Float> y, final float width, final float height) {
        super(x, y, width, height);

        this.priceField = this.addProperty(new TextProperty("Введите максимальную цену", createPriceValidator()));
        this.quantityField = this.addProperty(new SliderProperty("Выберите количество", 1, 1, 64, 1));
        this.enchantedCheckbox = this.addProperty(new BooleanProperty("Зачарован без NBT", false));

        this.data = data;
        this.layout = new EnchantScreen(x, y, width, height);

        // loadFrom runs last, after the properties and buttons exist, so the fields open showing
        // the entry's current values.
        initialize();
        initButtons();

        loadFrom(data);
    }

    private void initButtons() {
        final Runnable apply = () -> {
            saveTo();
            update();
        };

        final Runnable rebuild = () -> {
            rebuildLayout();
            AutoBuyScreen.elements.addWidgetWithCallback(layout, () -> layout.open(AutoBuyScreen.elements));
        };

        // Both buttons are placed from the live panel position, 25 and 10 pixels above its bottom.
        // The first stays disabled while the nested layout's state is expanded.
        this.widgets.addButtons(new Button().setType(Button.Style.MODERN_RECTANGLE).setLabel("Изменить зачарования").setPosition(() -> getX() + 4, () -> getY() + getPanelHeight() - 25).
                        setSize(132, 10).setEnabled(() -> !this.layout.getState().expanded).setAction(rebuild),
                new Button().setType(Button.Style.MODERN_RECTANGLE).setLabel("Применить").setPosition(() -> getX() + 4, () -> getY() + getPanelHeight() - 10).
                        setSize(132, 10).setAction(apply));

    }

    @Override
    protected void drawScreen(GuiContext context, int x, int y, boolean hovered) {
        super.drawScreen(context, x, y, hovered);
        getState().drawOverlay(() -> this.widgets.renderAll(context, x, y, false, hovered), context, x, y, hovered);
    }

    @Override
    protected void mouseClicked(GuiContext context, int x, int y, int key, boolean hovered, boolean overlay) {
        // Buttons receive the click before the base panel handles it.
        this.widgets.clickAll(context, x, y, key, false);
        super.mouseClicked(context, x, y, key, hovered, overlay);
    }

    @Override
    protected void keyTyped(char c, int key) {

    }

    @Override
    protected void mouseReleased(int x, int y, int key) {
        super.mouseReleased(x, y, key);
    }

    @Override
    public String getTitle() {
        return "Редактирование";
    }

    @Override
    public boolean isModal() {
        return true;
    }

    private void loadFrom(final MapDataSource.MapData data) {
        this.priceField.setValue(data.getPrice() + "");
        this.quantityField.setValue(data.getQuantity());
        this.enchantedCheckbox.setValue(data.isEnchanted());
    }

    private void saveTo() {
        final String p = this.priceField.getValue().toString();
        final int quantity = this.quantityField.getIntValue();

        // An empty price field leaves the stored price unchanged, and the update that follows puts
        // that old price back into the field.
        if (!p.isEmpty()) {
            data.setPrice(Long.parseLong(p));
        }

        this.data.setQuantity(quantity);
        this.data.setEnchanted(this.enchantedCheckbox.getValue());

        // Levels are copied only once the nested layout reports it is initialized, so a layout
        // that was never set up does not overwrite the stored levels.
        if (this.layout.isInitialized()) {
            this.data.setLevels(this.layout.getLevels());
        }
    }

    @Override
    public void update() {
        super.update();
        this.layout.update();

        if (this.data != null) {
            loadFrom(this.data);
        }
    }

    public static InputValidator createPriceValidator() {
        final Validator funcValidator = (text) -> {
            final long i = Long.parseLong(text);
            // The text has already passed the digit pattern here. Values above Integer.MAX_VALUE
            // and values of zero are rejected, so 2147483648 fails and 5 passes.
            if (i > Integer.MAX_VALUE) {
                return ValidationResult.error("Слишком большое число!");
            } else if (i <= 0) {
                return ValidationResult.error("Число не может быть 0!");
            }

            return ValidationResult.ok();
        };
        return new InputValidator.Builder().withTrigger(InputValidator.TriggerType.KEY_TYPED).withPattern(digitsPattern).addValidators(funcValidator).build();
    }

    private void rebuildLayout() {
        // The position follows the panel through getX and getY, while width and height are read
        // once, here.
        this.layout = new EnchantScreen(this::getX, this::getY, getWidth(), getHeight());

        if (this.data == null) {
            return;
        }

        // Expand each enchantment entry that the item already has and restore its level
        for (final Property2 property : this.layout.getProperties()) {
            if (property instanceof ModuleProperty module) {
                // Each module is compared with every stored enchantment id. On a match, the module
                // is expanded and its slider, when present, is set to the stored level.
                for (final var e : data.getLevels().entrySet()) {
                    if (module.getModule() != EnchantmentHelper.getEnchantmentByID(e.getKey())) {
                        continue;
                    }

                    module.setExpanded(this.data.getLevels().containsKey(EnchantmentHelper.getId(module.getModule())));

                    if (module.getSlider() != null) {
                        module.getSlider().setValue(e.getValue());
                    }
                }
            }
        }
    }
}
