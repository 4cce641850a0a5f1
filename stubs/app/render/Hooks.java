// Stand-in for the game's Hooks (host class missing from the first commit): the vertex attribute indices of a shader pack;
// no shader pack is loaded.
package app.render;

public class Hooks {
    public static int midTexCoordAttrib = -1;
    public static int tangentAttrib = -1;
    public static int pickIdAttrib = -1;
}
