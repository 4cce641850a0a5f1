/*
 * Event whose reloadWorld runs update hooks in a fixed order: entity visibility, the AutoBuyer and
 * RctController ticks, a server check stored in ModUtils.serverFlag, then onUpdate for each
 * draggable element.
 */
package app.render;

public class WorldJoinEvent extends Event
{
    public void reloadWorld()
    {
        ModUtils.updateEntityVisibility();
        AutoBuyer.tick();
        RctController.tick();
        ModUtils.serverFlag = Client.instance.serverTracker.isOnServer("ReallyWorld");

        for (DragElement dragelement : Client.instance.dragManager.getElements())
        {
            if (dragelement.isDraggable())
            {
                dragelement.onUpdate();
            }
        }
    }
}
