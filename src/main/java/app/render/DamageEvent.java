/*
 * Event tied to one Item whose damage value starts at 0.0 and is filled in or changed afterwards
 * through setDamage.
 */
package app.render;

public class DamageEvent extends Event
{
    private final Item entity;
    private float damage;

    public DamageEvent(Item entity)
    {
        this.entity = entity;
    }

    public float getDamage()
    {
        return this.damage;
    }

    public void setDamage(float damage)
    {
        this.damage = damage;
    }

    public Item getEntity()
    {
        return this.entity;
    }
}
