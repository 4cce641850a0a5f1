/*
 * Checks a string against an optional whole-string regex and then a list of Validator checks,
 * built with Builder, and reports the first failure. rejectIfInvalid applies a failed result to a
 * TextInputField. The trigger tells TextInputField whether to validate on every edit or leave
 * checking to a button handler.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class InputValidator {

    private final TriggerType trigger;
    private final Pattern pattern;
    private final List<Validator> validators;

    InputValidator(Builder builder) {
        this.pattern = builder.pattern;
        // The builder's list is kept by reference, so validators added to the builder after build
        // also apply to this instance.
        this.validators = builder.validators;
        this.trigger = builder.trigger;
    }

    /**
     * The pattern uses matches(), so the whole input must fit, and a mismatch gives an empty
     * message that TextInputField.setText does not show. Validators run in insertion order, and
     * the first invalid result is returned unchanged.
     */
    public ValidationResult validate(String input) {
        if (pattern != null && !pattern.matcher(input).matches()) {
            return ValidationResult.error("");
        }

        for (Validator validator : validators) {
            ValidationResult result = validator.validate(input);
            if (!result.isValid()) {
                return result;
            }
        }

        return ValidationResult.ok();
    }

    /**
     * Returns true when the input was rejected: the message becomes the field's suggestion and the
     * text is cleared with an empty string, which setText stores without validating.
     */
    public static boolean rejectIfInvalid(TextInputField field, ValidationResult result) {
        if (!result.isValid()) {
            field.setSuggestion(result.getMessage());
            field.setText("");
            return true;
        }
        return false;
    }

    public TriggerType getTrigger() {
        return trigger;
    }

    public static class Builder {

        /**
         * Stays null unless withTrigger is called.
         */
        TriggerType trigger;
        Pattern pattern;
        final List<Validator> validators = new ArrayList<>();

        public Builder addValidators(Validator... validators) {
            this.validators.addAll(List.of(validators));
            return this;
        }

        public Builder withPattern(Pattern pattern) {
            this.pattern = pattern;
            return this;
        }

        public Builder withTrigger(TriggerType trigger) {
            this.trigger = trigger;
            return this;
        }

        public InputValidator build() {
            return new InputValidator(this);
        }
    }

    public enum TriggerType {
        KEY_TYPED,
        BUTTON_PRESS
    }
}
