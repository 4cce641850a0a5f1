// Stand-in for the game's chat text layout (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class TextWrapper {
    /**
     * Breaks the component's text into lines no wider than width, at spaces where it can. Each line
     * is an empty component whose siblings are the pieces of the parts on it, each with its part's
     * style (so a piece keeps its click event).
     */
    public static List<TextComponent> wrapComponents(TextComponent component, int width, ColorFontRenderer font, boolean trimSpaces, boolean forceColors) {
        List<TextComponent> lines = new ArrayList<>();
        TextComponent line = new ChatMessage2("");
        int lineWidth = 0;
        for (TextComponent part : component) {
            String[] paragraphs = part.getText().split("\n", -1);
            for (int p = 0; p < paragraphs.length; p++) {
                if (p > 0) {
                    lines.add(line);
                    line = new ChatMessage2("");
                    lineWidth = 0;
                }
                StringBuilder piece = new StringBuilder();
                String[] words = paragraphs[p].split(" ", -1);
                for (int w = 0; w < words.length; w++) {
                    String next = w == 0 ? words[w] : " " + words[w];
                    if (lineWidth > 0 && lineWidth + font.getStringWidth(next) > width) {
                        addPiece(line, piece, part);
                        lines.add(line);
                        line = new ChatMessage2("");
                        lineWidth = 0;
                        next = trimSpaces ? words[w].trim() : words[w];
                    }
                    while (font.getStringWidth(next) > width && next.length() > 1) {
                        String head = font.trimStringToWidth(next, width, false);
                        head = head.isEmpty() ? next.substring(0, 1) : head;
                        piece.append(head);
                        addPiece(line, piece, part);
                        lines.add(line);
                        line = new ChatMessage2("");
                        lineWidth = 0;
                        next = next.substring(head.length());
                    }
                    piece.append(next);
                    lineWidth += font.getStringWidth(next);
                }
                addPiece(line, piece, part);
            }
        }
        lines.add(line);
        return lines;
    }

    /** The text gathered of one part goes onto the line with the part's style. */
    private static void addPiece(TextComponent line, StringBuilder piece, TextComponent part) {
        if (piece.length() > 0) {
            line.appendSibling(new ChatMessage2(piece.toString()).setStyle(part.getStyle()));
            piece.setLength(0);
        }
    }

    public static String removeTextColorsIfConfigured(String text, boolean remove) {
        return remove ? ChatUtils.stripFormatting(text) : text;
    }
}
