// Stand-in for the game's text helpers (host class missing from the first commit).
package app.render;

import org.apache.commons.lang3.StringUtils;

public class TextUtil {
    /** The text without any of the given characters at either end. */
    public static String strip(String text, String chars) {
        return StringUtils.strip(text, chars);
    }

    public static CompoundTag entityToNbt(Entity entity) {
        return entity.writeEntityToNbt(new CompoundTag());
    }
}
