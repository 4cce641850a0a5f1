/*
 * Immutable event pairing a LivingEntity3 with the ClickType it came from; both are set once and
 * only read afterwards.
 */
package app.render;

public class EntityEvent extends Event
{
    private final LivingEntity3 entity;
    private final ClickType source;

    public EntityEvent(LivingEntity3 entity, ClickType source)
    {
        this.entity = entity;
        this.source = source;
    }

    public LivingEntity3 getEntity()
    {
        return this.entity;
    }

    public ClickType getSource()
    {
        return this.source;
    }
}
