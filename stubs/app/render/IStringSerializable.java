// Stand-in for the game's named block-state value interface (host class missing from the first commit).
package app.render;

public interface IStringSerializable {
    String getName();
}
