// Stand-in for the game's recipe id registry (host class missing from the first commit).
package app.render;

public class HandMapping {
    public static final ObjectIntIdentityMap<Recipe> REGISTRY = new ObjectIntIdentityMap<>(256);
}
