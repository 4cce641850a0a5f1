/*
 * Immutable event saying whether something starts or stops, taken from the nested ToggleAction
 * enum and fixed at construction.
 */
package app.render;

public class ToggleEvent extends Event
{
    private final ToggleEvent.ToggleAction action;

    public ToggleEvent(ToggleEvent.ToggleAction action)
    {
        this.action = action;
    }

    public ToggleEvent.ToggleAction getAction()
    {
        return this.action;
    }

    public static enum ToggleAction {
        START,
        STOP
    }
}
