// Stand-in for the game's translatable text component (host class missing from the first commit).
package app.render;

public class TextComponentTranslation extends TextComponent {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... formatArgs) {
        this.key = key;
        this.formatArgs = formatArgs;
    }

    public String getKey() {
        return key;
    }

    public Object[] getFormatArgs() {
        return formatArgs;
    }

    @Override
    public String getText() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = formatArgs[i] instanceof TextComponent ? ((TextComponent) formatArgs[i]).getUnformattedText() : formatArgs[i];
        }
        return LanguageSetup.translate(key, args);
    }
}
