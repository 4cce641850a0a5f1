/*
 * Makes a villager look at its current trading customer. The goal starts only while the owner has
 * a customer, and then uses that customer as the target instead of searching for one.
 */
package app.render;

public class ClosestPlayerTargetGoal extends LookAtTargetGoal
{
    private final Villager owner;

    public ClosestPlayerTargetGoal(Villager owner)
    {
        super(owner, AbstractPlayerEntity.class, 8.0F);
        this.owner = owner;
    }

    @Override
    public boolean shouldExecute()
    {
        if (owner.hasCustomer())
        {
            target = owner.getCustomer();
            return true;
        }
        return false;
    }

}
