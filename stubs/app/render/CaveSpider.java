// Stand-in for the game's CaveSpider (host class missing from the first commit).
package app.render;

public abstract class CaveSpider extends Spider {
    public CaveSpider(World world) {
        super(world);
    }
}
