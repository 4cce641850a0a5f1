// Stand-in for the game's RemoteSkin (host class missing from the first commit).
package app.render;

public abstract class RemoteSkin extends MobEntity {
    public RemoteSkin(World world) {
        super(world);
    }

    public String getSkinUrl() {
        return null;
    }

    public byte[] getSkinData() {
        return null;
    }
}
