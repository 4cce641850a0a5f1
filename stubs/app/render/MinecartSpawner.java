// Stand-in for the game's MinecartSpawner (host class missing from the first commit).
package app.render;

public abstract class MinecartSpawner extends EntityMinecart {
    public MinecartSpawner(World world) {
        super(world);
    }
}
