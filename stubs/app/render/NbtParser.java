// Stand-in for the game's NBT text parser (host class missing from the first commit).
package app.render;

import java.util.regex.Pattern;

public class NbtParser {
    private static final Pattern INT = Pattern.compile("[-+]?\\d+");
    private static final Pattern DECIMAL = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");
    private final String text;
    private int pos;

    private NbtParser(String text) {
        this.text = text;
    }

    /** Reads a compound written as {key:value,...}; values are compounds, lists, quoted or bare strings and numbers (suffix b, s, L, f or d). */
    public static CompoundTag parse(String text) throws NbtException {
        NbtParser parser = new NbtParser(text);
        CompoundTag compound = parser.readCompound();
        parser.skipSpaces();
        if (parser.pos < text.length()) {
            throw parser.error("Trailing data");
        }
        return compound;
    }

    private NbtException error(String message) {
        return new NbtException(message + " at: " + text.substring(0, Math.min(pos, text.length())) + "<--[HERE]");
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private boolean accept(char c) {
        skipSpaces();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) throws NbtException {
        if (!accept(c)) {
            throw error("Expected '" + c + "'");
        }
    }

    private CompoundTag readCompound() throws NbtException {
        expect('{');
        CompoundTag compound = new CompoundTag();
        if (!accept('}')) {
            do {
                String key = readString();
                expect(':');
                compound.setTag(key, readValue());
            } while (accept(','));
            expect('}');
        }
        return compound;
    }

    private Tag readValue() throws NbtException {
        skipSpaces();
        if (pos < text.length() && text.charAt(pos) == '{') {
            return readCompound();
        }
        if (accept('[')) {
            NBTTagList list = new NBTTagList();
            if (!accept(']')) {
                do {
                    list.add(readValue());
                } while (accept(','));
                expect(']');
            }
            return list;
        }
        boolean quoted = pos < text.length() && text.charAt(pos) == '"';
        String s = readString();
        return quoted ? new StringTag(s) : number(s);
    }

    private Tag number(String s) {
        if (s.length() > 1) {
            char suffix = Character.toLowerCase(s.charAt(s.length() - 1));
            String n = s.substring(0, s.length() - 1);
            if (suffix == 'b' && INT.matcher(n).matches()) {
                return new ByteTag(Byte.parseByte(n));
            }
            if ((suffix == 's' || suffix == 'l') && INT.matcher(n).matches()) {
                return suffix == 's' ? new NBTTagInt(Short.parseShort(n)) : new CompoundTag.LongTag(Long.parseLong(n));
            }
            if (suffix == 'f' && DECIMAL.matcher(n).matches()) {
                return new NBTTagFloat(Float.parseFloat(n));
            }
            if (suffix == 'd' && DECIMAL.matcher(n).matches()) {
                return new NBTTagDouble(Double.parseDouble(n));
            }
        }
        if (INT.matcher(s).matches()) {
            return new NBTTagInt(Integer.parseInt(s));
        }
        if (DECIMAL.matcher(s).matches()) {
            return new NBTTagDouble(Double.parseDouble(s));
        }
        return "true".equals(s) || "false".equals(s) ? new ByteTag((byte) ("true".equals(s) ? 1 : 0)) : new StringTag(s);
    }

    private String readString() throws NbtException {
        skipSpaces();
        StringBuilder sb = new StringBuilder();
        if (accept('"')) {
            while (pos < text.length() && text.charAt(pos) != '"') {
                char c = text.charAt(pos++);
                sb.append(c == '\\' && pos < text.length() ? text.charAt(pos++) : c);
            }
            expect('"');
            return sb.toString();
        }
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "_-.+".indexOf(text.charAt(pos)) >= 0)) {
            sb.append(text.charAt(pos++));
        }
        if (sb.length() == 0) {
            throw error("Expected value");
        }
        return sb.toString();
    }
}
