// Stand-in for the game's BeaconTileEntity, the beacon's block entity (host class missing from the first commit).
package app.render;

public class BeaconTileEntity extends TileEntity {
    private String customName;

    public void setCustomName(String name) {
        this.customName = name;
    }

    public void updateBeacon() {
    }
}
