/*
 * Single-line text box bound to a TextProperty. It draws the value, a placeholder or a suggestion
 * message above an underline, and it edits the property from key events while focused. Edits go
 * through setText, which checks them against the property's InputValidator only when its trigger
 * is KEY_TYPED. Any click focuses the field, escape or onFocusLost unfocuses it, and the static
 * typing flag follows the last focus change.
 */
package app.render;

public class TextInputField implements Drawable, ComponentListener {

    private final Widget2 screen;
    private final TextProperty setting;
    private final InputValidator validator;
    private boolean focused;
    /**
     * Shown in place of the text, in the highlight color, until a key other than Ctrl+A is handled
     * or focus changes.
     */
    private String suggestion;
    /**
     * Set by Ctrl+A; the next key clears all text instead of acting, and meanwhile the text is
     * drawn in the highlight color.
     */
    private boolean selectAllPending;
    public static boolean typing;

    public TextInputField(Widget2 widget, TextProperty setting) {
        this.screen = widget;
        this.setting = setting;
        this.validator = setting.getParent();
    }

    @Override
    public void renderComponent(float x, float y, float width, float height, int mouseX, int mouseY) {
        String defaultText = setting.getDefaultSupplier().get();
        // The placeholder shows only when the value is blank and the field is unfocused; a focused
        // empty field shows just the cursor.
        String displayText = isEmpty() && !isFocused()
                ? defaultText
                : getText() + getCursorSuffix();

        String textToRender = hasSuggestion() ? suggestion : displayText;
        int textColor = getSuggestionColor();

        AnimationHelper.DrawHelper.drawTextWithWidth(
                screen,
                mc.inputFont,
                textToRender,
                x, y,
                textColor,
                255,
                (int) width - 25
        );

        AnimationHelper.DrawHelper.drawOutlinedRect(
                screen,
                x, y + 10.0F,
                width,
                1.0F,
                0,
                255
        );
    }

    @Override
    public void handleClick(int mouseX, int mouseY, int button) {
        focus();
    }

    @Override
    public void handleRelease(int mouseX, int mouseY, int button) {
    }

    @Override
    public void onFocusLost() {
        unfocus();
    }

    @Override
    public void handleKeyTyped(char typedChar, int keyCode) {
        if (!isFocused()) {
            return;
        }

        // escape
        if (keyCode == 1) {
            unfocus();
            return;
        }

        // Checked before clearSuggestion, so Ctrl+A leaves a shown message in place.
        if (BaseScreen.isKeyComboCtrlA(keyCode)) {
            selectAllPending = true;
            return;
        }

        clearSuggestion();

        // Any key after Ctrl+A, backspace included, clears the whole text and is itself consumed.
        if (selectAllPending) {
            setText("");
            selectAllPending = false;
            return;
        }

        // backspace
        if (keyCode == 14) {
            deleteChars(1);
            return;
        }

        // Remaining control characters, such as enter or tab, are dropped.
        if (Character.isISOControl(typedChar)) {
            return;
        }

        setText(getText() + typedChar);
    }

    private void focus() {
        setFocused(true);
        resetSelection();
        typing = true;
    }

    private void unfocus() {
        setFocused(false);
        resetSelection();
        typing = false;
    }

    /**
     * "abc" with count 1 gives "ab", and a count of 3 or more gives "".
     */
    private void deleteChars(int count) {
        if (isEmpty()) {
            return;
        }

        String text = getText();
        int newLength = text.length() - count;

        if (newLength <= 0) {
            setText("");
        } else {
            setText(text.substring(0, newLength));
        }
    }

    private void resetSelection() {
        selectAllPending = false;
        clearSuggestion();
    }

    private void clearSuggestion() {
        suggestion = null;
    }

    private String getCursorSuffix() {
        if (mc.player == null) return "";
        if (!isFocused()) return "";

        // Visible while ticksAlive % 20 is 11 to 19, which is 9 of every 20 ticks.
        return mc.player.ticksAlive % 20 > 10 ? "|" : "";
    }

    private boolean isEmpty() {
        String value = setting.getValue().toString();
        // Whitespace-only text counts as empty.
        return value.isEmpty() || value.isBlank();
    }

    public String getText() {
        return setting.getValue().toString();
    }

    public void setText(String text) {
        // With BUTTON_PRESS the text is stored unchecked, and an empty string is always stored. A
        // rejected edit keeps the old value, and its message becomes the suggestion unless it is
        // empty, as with a pattern mismatch.
        if (validator.getTrigger().equals(InputValidator.TriggerType.KEY_TYPED)) {
            if (!text.isEmpty()) {
                ValidationResult result = validator.validate(text);

                if (!result.isValid()) {
                    String limitMessage = result.getMessage();

                    if (!limitMessage.isEmpty()) {
                        setSuggestion(limitMessage);
                    }

                    return;
                }
            }
        }
        setting.setValue(text);
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    private int getSuggestionColor() {
        // 0 is the normal text color, and ClickGUI.color1 marks a suggestion or a pending
        // select-all.
        if (!hasSuggestion() && !selectAllPending) {
            return 0;
        }
        return ClickGUI.color1.getValue();
    }

    private boolean hasSuggestion() {
        return suggestion != null;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
