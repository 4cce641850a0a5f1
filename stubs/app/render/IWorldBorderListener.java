// Stand-in for the game's IWorldBorderListener, the listener of world border changes (host class missing from the first commit).
package app.render;

public interface IWorldBorderListener {
    void onSizeChanged(WorldBorder border, double newSize);

    void onTransitionStarted(WorldBorder border, double oldSize, double newSize, long time);

    void onCenterChanged(WorldBorder border, double x, double z);

    void onWarningTimeChanged(WorldBorder border, int warningTime);

    void onWarningDistanceChanged(WorldBorder border, int warningDistance);

    void onDamageAmountChanged(WorldBorder border, double damageAmount);

    void onDamageBufferChanged(WorldBorder border, double damageBuffer);
}
