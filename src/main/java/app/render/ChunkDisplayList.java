/*
 * Records draw calls into one GL display list and replays it shifted by how far the view entity
 * has moved since recording. Each frame the caller passes the current state to update and asks
 * needsRebuild; if that is true, the drawing goes between startRecording and endRecording, and
 * endRecording snapshots the state. render then calls the list, and reset makes the next
 * needsRebuild return true.
 */
package app.render;

import org.lwjgl.opengl.GL11;

public class ChunkDisplayList
{
    private final Minecraft2 minecraft;
    private boolean compiled = false;
    private boolean sneaking = false;
    int tickCounter;
    /**
     * Used only to compare against lastPosition; render reads the view entity instead.
     */
    private Vec3d position;
    float partialTicks;
    private boolean lastSneaking = false;
    private int lastTick = 0;
    /**
     * Keeps this value until the first endRecording; before that, compiled is false and
     * needsRebuild returns true without reading it.
     */
    private Vec3d lastPosition = new Vec3d(-1.0D, -1.0D, -1.0D);
    private double lastX = 0.0D;
    private double lastY = 0.0D;
    private double lastZ = 0.0D;
    private int displayList = -1;

    public ChunkDisplayList(Minecraft2 minecraft)
    {
        this.minecraft = minecraft;
        this.displayList = BufferUtils2.allocateLists(1);
    }

    public void update(boolean sneaking, int tickCounter, float partialTicks, Vec3d position)
    {
        this.sneaking = sneaking;
        this.tickCounter = tickCounter;
        this.partialTicks = partialTicks;
        this.position = position;
    }

    public boolean needsRebuild()
    {
        if (!this.compiled)
        {
            return true;
        }
        else if (this.sneaking != this.lastSneaking)
        {
            return true;
        }
        else if (this.tickCounter >= this.lastTick + 20)
        {
            return true;
        }
        else if (Math.abs(this.position.x - this.lastPosition.x) > 0.003D)
        {
            return true;
        }
        else if (Math.abs(this.position.y - this.lastPosition.y) > 0.003D)
        {
            return true;
        }
        else if (Math.abs(this.position.z - this.lastPosition.z) > 0.003D)
        {
            return true;
        }
        else
        {
            Entity viewEntity = this.minecraft.getRenderViewEntity();
            // The threshold height is 128 plus 128 per chunk of render distance, for example 1152
            // at 8 chunks; a rebuild is due when the eye height crosses it between the recorded
            // prevPosY and the current one.
            boolean cameraBelowFogSurface = this.lastY + (double)viewEntity.getEyeHeight() < 128.0D + (double)((float)this.minecraft.gameSettings.renderDistanceChunks * 128.0F);
            boolean cameraBelowFogSurfNow = viewEntity.prevPosY + (double)viewEntity.getEyeHeight() < 128.0D + (double)((float)this.minecraft.gameSettings.renderDistanceChunks * 128.0F);
            return cameraBelowFogSurfNow != cameraBelowFogSurface;
        }
    }

    public void startRecording()
    {
        // Must be followed by endRecording, which closes the list with glEndList.
        GL11.glNewList(this.displayList, GL11.GL_COMPILE);
    }

    public void endRecording()
    {
        GL11.glEndList();
        this.lastSneaking = this.sneaking;
        this.lastTick = this.tickCounter;
        this.lastPosition = this.position;
        // Stores the entity's previous-tick position, which render subtracts from the interpolated
        // position.
        this.lastX = this.minecraft.getRenderViewEntity().prevPosX;
        this.lastY = this.minecraft.getRenderViewEntity().prevPosY;
        this.lastZ = this.minecraft.getRenderViewEntity().prevPosZ;
        this.compiled = true;
        GlState.resetState();
    }

    public void render()
    {
        Entity viewEntity = this.minecraft.getRenderViewEntity();
        double iX = viewEntity.prevPosX + (viewEntity.posX - viewEntity.prevPosX) * (double)this.partialTicks;
        double iY = viewEntity.prevPosY + (viewEntity.posY - viewEntity.prevPosY) * (double)this.partialTicks;
        double iZ = viewEntity.prevPosZ + (viewEntity.posZ - viewEntity.prevPosZ) * (double)this.partialTicks;
        // Ticks since recording, including the partial tick: tickCounter 105, lastTick 100 and
        // partialTicks 0.5 give 5.5, which adds 0.165 to x.
        double dt = (double)(this.tickCounter - this.lastTick) + (double)this.partialTicks;
        float x = (float)(iX - this.lastX + dt * 0.03D);
        float y = (float)(iY - this.lastY);
        float z = (float)(iZ - this.lastZ);
        GlState.pushMatrix();

        // While sneaking, only a twelfth of the x and z shift is applied; y is shifted in full.
        if (this.sneaking)
        {
            GlState.translate(-x / 12.0F, -y, -z / 12.0F);
        }
        else
        {
            GlState.translate(-x, -y, -z);
        }

        GlState.callList(this.displayList);
        GlState.popMatrix();
        GlState.resetState();
    }

    public void reset()
    {
        this.compiled = false;
    }
}
