// Stand-in for the game's WorldBorder, the border around a world (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class WorldBorder {
    private final List<IWorldBorderListener> listeners = new ArrayList<>();
    private double centerX;
    private double centerZ;
    private double diameter = 6.0E7D;
    private double targetSize = 6.0E7D;
    private long timeUntilTarget;
    private int size = 29999984;
    private double damageAmount = 0.2D;
    private double damageBuffer = 5.0D;
    private int warningTime = 15;
    private int warningBlocks = 5;

    public void addListener(IWorldBorderListener listener) {
        this.listeners.add(listener);
    }

    public double getCenterX() {
        return this.centerX;
    }

    public double getCenterZ() {
        return this.centerZ;
    }

    public void setCenter(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }

    public double getDiameter() {
        return this.diameter;
    }

    public void setDiameter(double diameter) {
        this.diameter = diameter;
        this.targetSize = diameter;
        this.timeUntilTarget = 0L;
    }

    public double getTargetSize() {
        return this.targetSize;
    }

    public long getTimeUntilTarget() {
        return this.timeUntilTarget;
    }

    public void lerpSize(double oldSize, double newSize, long time) {
        this.diameter = oldSize;
        this.targetSize = newSize;
        this.timeUntilTarget = time;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public double getDamageAmount() {
        return this.damageAmount;
    }

    public void setDamageAmount(double damageAmount) {
        this.damageAmount = damageAmount;
    }

    public double getDamageBuffer() {
        return this.damageBuffer;
    }

    public void setDamageBuffer(double damageBuffer) {
        this.damageBuffer = damageBuffer;
    }

    public int getWarningTime() {
        return this.warningTime;
    }

    public void setWarningTime(int warningTime) {
        this.warningTime = warningTime;
    }

    public int getWarningBlocks() {
        return this.warningBlocks;
    }

    public void setWarningBlocks(int warningBlocks) {
        this.warningBlocks = warningBlocks;
    }

    public double getMinX() {
        return this.centerX - this.diameter / 2.0D;
    }

    public double getMaxX() {
        return this.centerX + this.diameter / 2.0D;
    }

    public double getMinZ() {
        return this.centerZ - this.diameter / 2.0D;
    }

    public double getMaxZ() {
        return this.centerZ + this.diameter / 2.0D;
    }

    public boolean contains(BlockPos pos) {
        return pos.getX() + 1 > this.getMinX() && pos.getX() < this.getMaxX() && pos.getZ() + 1 > this.getMinZ() && pos.getZ() < this.getMaxZ();
    }
}
