// Stand-in for the game's base of numeric NBT tags (host class missing from the first commit).
package app.render;

public abstract class NumericTag extends Tag {
    public abstract long asLong();

    public abstract int asInt();

    public abstract short asShort();

    public abstract byte asByte();

    public abstract double asDouble();

    public abstract float asFloat();
}
