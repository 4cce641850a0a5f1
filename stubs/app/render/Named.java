// Stand-in for the game's named-object interface of entities (host class missing from the first commit).
package app.render;

public interface Named {
    String getName();

    boolean hasCustomName();
}
