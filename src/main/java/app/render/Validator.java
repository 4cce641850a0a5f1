/*
 * Single check mapping input text to a ValidationResult; InputValidator runs a list of them.
 */
package app.render;

public interface Validator {
    ValidationResult validate(String input);
}
