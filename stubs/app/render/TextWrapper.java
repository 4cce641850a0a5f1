// Stand-in for the game's chat text layout (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class TextWrapper {
    /** Breaks the component's text into lines no wider than width, at spaces where it can. */
    public static List<TextComponent> wrapComponents(TextComponent component, int width, ColorFontRenderer font, boolean trimSpaces, boolean forceColors) {
        List<TextComponent> lines = new ArrayList<>();
        for (String paragraph : component.getFormattedText().split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ", -1)) {
                String next = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && font.getStringWidth(next) > width) {
                    lines.add(new ChatMessage2(line));
                    next = trimSpaces ? word.trim() : word;
                }
                while (font.getStringWidth(next) > width && next.length() > 1) {
                    String head = font.trimStringToWidth(next, width, false);
                    head = head.isEmpty() ? next.substring(0, 1) : head;
                    lines.add(new ChatMessage2(head));
                    next = next.substring(head.length());
                }
                line = next;
            }
            lines.add(new ChatMessage2(line));
        }
        return lines;
    }

    public static String removeTextColorsIfConfigured(String text, boolean remove) {
        return remove ? ChatUtils.stripFormatting(text) : text;
    }
}
