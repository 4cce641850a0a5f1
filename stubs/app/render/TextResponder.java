// Stand-in for the game's GUI value listener, told when a text field or slider changes (host class missing from the first commit; also written SettingsStore.TextResponder).
package app.render;

public interface TextResponder {
    void setEntryValue(int id, float value);

    void onTextChanged(int id, String text);
}
