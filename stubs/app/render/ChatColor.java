// Stand-in for the game's chat formatting codes (host class missing from the first commit).
package app.render;

public enum ChatColor {
    DARK_PURPLE('5'), GRAY('7'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), BOLD('l'), RESET('r');

    private final String code;

    ChatColor(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return code;
    }
}
