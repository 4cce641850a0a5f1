/*
 * Immutable event pairing an Entity with a PRE or POST phase from the nested UpdatePhase enum;
 * both are fixed at construction.
 */
package app.render;

public class UpdateEvent extends Event
{
    private final Entity player;
    private final UpdateEvent.UpdatePhase phase;

    public UpdateEvent(Entity player, UpdateEvent.UpdatePhase phase)
    {
        this.player = player;
        this.phase = phase;
    }

    public Entity getPlayer()
    {
        return this.player;
    }

    public UpdateEvent.UpdatePhase getPhase()
    {
        return this.phase;
    }

    public static enum UpdatePhase {
        PRE,
        POST
    }
}
