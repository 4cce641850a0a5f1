// Stand-in for the game's literal (plain string) text component (host class missing from the first commit).
package app.render;

public class ChatMessage2 extends TextComponent {
    private final String text;

    public ChatMessage2(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
