/*
 * Form panel that adds an item to MapDataSource.entries with an amount, a maximum price, an
 * enchantment map from an EnchantScreen and an enchanted flag. The item is entered either by
 * numeric registry ID or by name, and typeSetting chooses which; that mode also drives the hint
 * text, the validation and the lookup. One button opens the enchantment selector and the other
 * submits. Submit validates both text fields and builds the entry, and on success it resets the
 * form and swaps in a fresh selector.
 */
package app.render;

import java.util.Map;
import java.util.function.Supplier;

public class ItemAddPanel extends Panel2 {

    private final ModeProperty typeSetting = addProperty(new ModeProperty(
            "Добавлять по",
            "ID",
            "ID", "Названию"));
    /**
     * The default supplier gives the mode-dependent placeholder; the same text with "!" appended
     * is the error for an empty ID.
     */
    private final TextProperty idField = addProperty(new TextProperty(
            "Введите ID предмета",
            createIdValidator()))
            .setDefaultSupplier(this::getIdHint);
    private final TextProperty priceField = addProperty(new TextProperty(
            "Введите максимальную цену",
            createPriceValidator()));
    private final SliderProperty amountSetting = addProperty(new SliderProperty(
            "Выберите количество от",
            1.0F, 1.0F, 64.0F, 1.0F));
    private final BooleanProperty noNbtSetting = (BooleanProperty) addProperty(new BooleanProperty("Зачарован без NBT", false))
            .setDescription("Включите этот чекбокс, если вы\nхотите добавить допустим\nЗАЧАРОВАННОЕ золотое яблоко,\nа не обычное золотое");
    /**
     * Not final because recreateItemSelector replaces it; submit reads levels from whichever
     * instance is current.
     */
    private EnchantScreen itemSelector;
    private final ButtonList buttons = new ButtonList();
    public static final ResourceLocation TEMPLATE =
            new ResourceLocation("celestial/images/template.png");

    public ItemAddPanel(Supplier<Float> xSupplier, Supplier<Float> ySupplier,
                        float width, float height) {
        super(xSupplier, ySupplier, width, height);

        this.itemSelector = new EnchantScreen(xSupplier, ySupplier, width, height) ;

        initialize();
        initButtons();
    }

    private void initButtons() {
        // Reset and a new selector happen only when submit returns true, so after a rejection the
        // chosen enchantments and any field that passed stay as they were.
        Runnable submitAction = () -> {
            if (submit()) {
                reset();
                recreateItemSelector();
            }
        };

        // Each press replaces the selector before showing it, so it opens with no levels; it is
        // added to AutoBuyScreen.elements and opened from the callback.
        Runnable openEnchantMenu = () -> {
            recreateItemSelector();

            AutoBuyScreen.elements.addWidgetWithCallback(itemSelector, () -> {
                itemSelector.open(AutoBuyScreen.elements);
            });
        };

        // Both buttons are 132 wide and placed 25 and 10 units above the panel bottom; the
        // enchantment button is disabled while the selector is expanded.
        buttons.addButtons(

                new Button()
                        .setType(Button.Style.MODERN_RECTANGLE)
                        .setLabel("Добавить зачарования")
                        .setPosition(() -> getX() + 4, () -> getY() + getPanelHeight() - 25)
                        .setSize(132, 10)
                        .setEnabled(() -> !itemSelector.getState().expanded)
                        .setAction(openEnchantMenu),

                new Button()
                        .setType(Button.Style.MODERN_RECTANGLE)
                        .setLabel("Добавить")
                        .setPosition(() -> getX() + 4, () -> getY() + getPanelHeight() - 10)
                        .setSize(132, 10)
                        .setAction(submitAction)
        );
    }

    private boolean submit() {
        InputValidator idValidator = createIdValidator();
        InputValidator priceValidator = createPriceValidator();

        String inputID = idField.getValue().toString();
        String priceValue = priceField.getValue().toString();

        // The ID is checked before the price, and a failure clears only the failing field and
        // shows its message there.
        if (InputValidator.rejectIfInvalid(idField.getBinding(), idValidator.validate(inputID))) {
            return false;
        }

        if (InputValidator.rejectIfInvalid(priceField.getBinding(), priceValidator.validate(priceValue))) {
            return false;
        }

        // Both inputs passed validation here, so the ID parses and the price fits an int:
        // "2147483647" gets through, while "2147483648" was already rejected.
        Item item = resolveItem(inputID);

        int amount = amountSetting.getIntValue();
        int maxPrice = Integer.parseInt(priceValue);
        Map<Integer, Integer> enchantments = itemSelector.getLevels();
        boolean sellEnchantedWithoutNBT = noNbtSetting.getValue();

        // The enchanted flag is set when the checkbox is on or any enchantment level was chosen.
        MapDataSource.MapData entry = new MapDataSource.MapData(item, amount, maxPrice, sellEnchantedWithoutNBT || !enchantments.isEmpty(), enchantments);
        // This result decides whether the submit button resets the form.
        return MapDataSource.entries.add(entry);
    }

    @Override
    protected void drawScreen(GuiContext screen, int mouseX, int mouseY, boolean miss) {
        super.drawScreen(screen, mouseX, mouseY, miss);

        // Buttons are drawn through the state's overlay, after the base panel content.
        getState().drawOverlay(() -> {
            buttons.renderAll(screen, mouseX, mouseY, false, miss);
        }, screen, mouseX, mouseY, miss);
    }

    @Override
    protected void mouseClicked(GuiContext screen, int mouseX, int mouseY, int mouseButton,
                                boolean hovered, boolean miss) {

        // Buttons get the click first, and a click they handle does not reach the panel's own
        // properties.
        if (buttons.clickAll(screen, mouseX, mouseY, mouseButton, false)) {
            return;
        }

        super.mouseClicked(screen, mouseX, mouseY, mouseButton, hovered, miss);
    }

    @Override
    public String getTitle() {
        return "Добавление";
    }

    @Override
    public void reset() {
        super.reset();

        itemSelector.reset();
        idField.setValue("");
        priceField.setValue("");
        amountSetting.setValue(amountSetting.getDefaultValue());
        noNbtSetting.setValue(false);
    }

    @Override
    public boolean isCloseable() {
        return false;
    }

    /**
     * Lookup follows the mode at validation time. By name, the sanitized text is looked up as a
     * ResourceLocation; by ID, the text must match digitsPattern and is parsed and looked up by
     * id. BlockItemTooltip items and items already in MapDataSource.entries are rejected, and any
     * exception is reported as item not found.
     */
    private InputValidator createIdValidator() {
        Validator v = s -> {
            Item item = null;

            try {
                if (s.isEmpty() || s.isBlank()) {
                    return ValidationResult.error(idField.getDefaultSupplier().get() + "!");
                }
                switch (typeSetting.getValue()) {
                    case "Названию" -> {
                        String sanit = sanitizeName(s);
                        item = Item.REGISTRY.get(new ResourceLocation(sanit));

                        if (item == null) {
                            return ValidationResult.error("Такой предмет не найден!");
                        }
                    }
                    case "ID" -> {
                        if (!ItemEditScreen.digitsPattern.matcher(s).matches()) {
                            return ValidationResult.error("ID должен быть числом!");
                        }
                        // An ID too long for a long makes parseLong throw, and the catch turns
                        // that into the not-found message.
                        long id = Long.parseLong(s);
                        item = Item.REGISTRY.getById((int) id);

                        if (item == null) {
                            return ValidationResult.error("Такой предмет не найден!");
                        }
                    }
                }

                if (item instanceof BlockItemTooltip) {
                    return ValidationResult.error("Такой предмет не найден!");
                }

                for (MapDataSource.MapData data : MapDataSource.entries) {
                    if (data.getItem().equals(item)) {
                        return ValidationResult.error("Предмет уже добавлен!");
                    }
                }
            } catch (Exception exception) {
                return ValidationResult.error("Такой предмет не найден!");
            }
            return ValidationResult.ok();
        };

        return new InputValidator.Builder()
                .withTrigger(InputValidator.TriggerType.BUTTON_PRESS)
                .addValidators(v)
                .build();
    }

    /**
     * Accepts 1 to Integer.MAX_VALUE. "3000000000" parses as a long above 2147483647 and is too
     * large, and "0" fails the lower bound. A value too long for a long throws in parseLong and
     * gets the same too-large message.
     */
    private InputValidator createPriceValidator() {
        final Validator v = s -> {
            try {
                if (s.isEmpty() || s.isBlank()) {
                    return ValidationResult.error("Вы не ввели цену!");
                }
                if (!ItemEditScreen.digitsPattern.matcher(s).matches()) {
                    return ValidationResult.error("Цена должна быть числом!");
                }

                long price = Long.parseLong(s);

                if (price > Integer.MAX_VALUE) {
                    return ValidationResult.error("Слишком большая цена!");
                }

                if (price <= 0) {
                    return ValidationResult.error("Цена не может быть меньше 1!");
                }

            } catch (Exception exception) {
                return ValidationResult.error("Слишком большая цена!");
            }
            return ValidationResult.ok();
        };

        return new InputValidator.Builder()
                .withTrigger(InputValidator.TriggerType.BUTTON_PRESS)
                .addValidators(v)
                .build();
    }

    /**
     * Repeats the validator's lookup without checks, so it relies on validation having passed; it
     * returns null when the mode matches neither case.
     */
    private Item resolveItem(String id) {
        Item item = null;

        switch (typeSetting.getValue()) {
            case "Названию" -> {
                String sanit = sanitizeName(id);
                item = Item.REGISTRY.get(new ResourceLocation(sanit));
            }
            case "ID" -> {
                long idLong = Long.parseLong(id);
                item = Item.REGISTRY.getById((int) idLong);
            }
        }
        return item;
    }

    /**
     * Keeps ASCII letters, digits and underscores, then drops the digits; "Golden Apple 2" becomes
     * "GoldenApple".
     */
    private static String sanitizeName(String input) {
        return input.replaceAll("[^a-zA-Z0-9_]", "")
                .replaceAll("\\d", "")
                .trim();
    }

    /**
     * Throws for any mode other than the two, and that reaches both the placeholder drawn by
     * TextInputField and the empty-ID message.
     */
    private String getIdHint() {
        return switch (typeSetting.getValue()) {
            case "ID" -> "Введите ID предмета";
            case "Названию" -> "Введите название предмета";
            default -> throw new IllegalArgumentException("Mode not found: " + typeSetting.getValue());
        };
    }

    /**
     * Position comes from this panel's getters, while width and height are fixed at creation.
     */
    private void recreateItemSelector() {
        itemSelector = new EnchantScreen(this::getX, this::getY, getWidth(), getHeight());
    }

}
