// Stand-in for the game's ElderGuardian (host class missing from the first commit).
package app.render;

public abstract class ElderGuardian extends HostileEntity {
    public ElderGuardian(World world) {
        super(world);
    }
}
