// Stand-in for the game's EndGatewayTileEntity, the end gateway's block entity (host class missing from the first commit).
package app.render;

public class EndGatewayTileEntity extends FacingTile {
    private long age;
    private int teleportCooldown;

    public boolean isSpawning() {
        return this.age < 200L;
    }

    public boolean isCooldown() {
        return this.teleportCooldown > 0;
    }

    public float getSpawnPercent(float partialTicks) {
        return Math.min(1.0F, ((float) this.age + partialTicks) / 200.0F);
    }

    public float getCooldownPercent(float partialTicks) {
        return 1.0F - Math.min(1.0F, ((float) this.teleportCooldown - partialTicks) / 40.0F);
    }
}
