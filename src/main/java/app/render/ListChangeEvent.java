/*
 * Immutable event reporting that an Item was added to or removed from a list, with the kind of
 * change taken from the nested ChangeType enum.
 */
package app.render;

public class ListChangeEvent extends Event
{
    private final Item entity;
    private final ListChangeEvent.ChangeType changeType;

    public ListChangeEvent(Item entity, ListChangeEvent.ChangeType changeType)
    {
        this.entity = entity;
        this.changeType = changeType;
    }

    public Item getEntity()
    {
        return this.entity;
    }

    public ListChangeEvent.ChangeType getChangeType()
    {
        return this.changeType;
    }

    public static enum ChangeType {
        ADDED,
        REMOVED
    }
}
