// Stand-in for the game's Language, one selectable language (host class missing from the first commit).
package app.render;

public class Language implements Comparable<Language> {
    private final String code;
    private final String region;
    private final String name;
    private final boolean bidirectional;

    public Language(String code, String region, String name, boolean bidirectional) {
        this.code = code;
        this.region = region;
        this.name = name;
        this.bidirectional = bidirectional;
    }

    public String getCode() {
        return this.code;
    }

    public boolean isBidirectional() {
        return this.bidirectional;
    }

    @Override
    public int compareTo(Language other) {
        return this.code.compareTo(other.code);
    }

    @Override
    public String toString() {
        return this.name + " (" + this.region + ")";
    }
}
