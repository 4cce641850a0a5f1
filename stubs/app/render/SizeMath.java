// Stand-in for the game's SizeMath (host class missing from the first commit): the atlas size bound of the texture stitcher.
package app.render;

public class SizeMath {
    public static int widthBoundFor(int height) {
        return height;
    }
}
