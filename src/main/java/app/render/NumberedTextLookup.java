/*
 * Maps an integer identifier to its text.
 */
package app.render;

public interface NumberedTextLookup {
  String lookupText(int identifier);
}
