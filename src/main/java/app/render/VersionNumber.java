/*
 * Immutable version made of major, minor, patch and an optional suffix. The shorter constructors
 * default patch to 0 and suffix to null. It converts to a numeric code or to a dotted string.
 */
package app.render;

public class VersionNumber {
    private final int major;
    private final int minor;
    private final int patch;
    private final String suffix;

    public VersionNumber(int major, int minor) {
        this(major, minor, 0);
    }

    public VersionNumber(int major, int minor, int patch) {
        this(major, minor, patch, null);
    }

    public VersionNumber(int major, int minor, int patch, String suffix) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    public int getPatch() {
        return this.patch;
    }

    /**
     * A minor above 9 gives major*100 + minor and drops the patch, so 1.12.2 gives 112. Otherwise
     * the patch is capped at 9, so 1.8.9 gives 189 and 1.8.12 also gives 189.
     */
    public int toCode() {
        return this.minor > 9 ?
                this.major * 100 + this.minor :
                (this.patch > 9 ?
                        this.major * 100 + this.minor * 10 + 9 :
                        this.major * 100 + this.minor * 10 + this.patch);
    }

    @Override
    public String toString() {
        // The suffix is appended with no separator, so 1.8.9 with suffix "-pre" prints as
        // "1.8.9-pre". A null suffix prints nothing.
        return this.suffix == null ?
                this.major + "." + this.minor + "." + this.patch :
                this.major + "." + this.minor + "." + this.patch + this.suffix;
    }
}
