/*
 * Extends the end portal renderer. While the gateway is spawning or cooling down, it first draws a
 * beam up and down from the block, then draws the portal surface through the parent with one extra
 * pass and the top face at full block height. Both steps sit inside one pushAttributes and
 * popAttributes pair.
 */
package app.render;

public class EndGatewayRenderer extends EndPortalRenderer {
    private static final ResourceLocation beamTexture = new ResourceLocation("textures/entity/end_gateway_beam.png");

    @Override
    public void render(FacingTile tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        GlState.pushAttributes();
        EndGatewayTileEntity gateway = (EndGatewayTileEntity)tile;
        if (gateway.isSpawning() || gateway.isCooldown()) {
            GlState.alphaFunc(516, 0.1F);
            this.bindTexture(beamTexture);
            float spawnPercent = gateway.isSpawning() ? gateway.getSpawnPercent(partialTicks) : gateway.getCooldownPercent(partialTicks);
            // A spawning beam reaches from the block up to height 256; a cooldown beam is 50 long.
            double beamLength = gateway.isSpawning() ? 256.0D - y : 50.0D;
            // sin(percent·π) rises from 0 to 1 at the midpoint and falls back to 0, so the beam
            // grows then shrinks: percent 0.5 with length 50 gives 50 segments.
            float sinValue = MathHelper.sin(spawnPercent * (float)Math.PI);
            int segments = MathHelper.floor(sinValue * beamLength);
            float[] colors = gateway.isSpawning() ? EnumDyeColor.MAGENTA.getColorComponents() : EnumDyeColor.PURPLE.getColorComponents();
            BeamRenderer.renderBeam(x, y, z, partialTicks, sinValue, gateway.getWorld().getTotalWorldTime(), 0, segments, colors, 0.15D, 0.175D);
            // The negated segment count draws the same beam downward.
            BeamRenderer.renderBeam(x, y, z, partialTicks, sinValue, gateway.getWorld().getTotalWorldTime(), 0, -segments, colors, 0.15D, 0.175D);
        }

        super.render(tile, x, y, z, partialTicks, destroyStage, alpha);
        GlState.popAttributes();
    }

    @Override
    protected int getPassCount(double distance) { return super.getPassCount(distance) + 1; }

    /**
     * Raises the top face to the full block height; the parent uses 0.75.
     */
    @Override
    protected float getPortalOffset() { return 1.0F; }
}
