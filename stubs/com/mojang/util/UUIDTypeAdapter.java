// Stand-in for authlib's UUIDTypeAdapter (a library no registry serves).
package com.mojang.util;

import java.util.UUID;

public class UUIDTypeAdapter {
    /** Reads an id with or without dashes. */
    public static UUID fromString(String input) {
        return UUID.fromString(input.length() == 32 ? input.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5") : input);
    }
}
