/*
 * Event carrying one mutable float amount, set at construction and changeable by handlers through
 * setAmount.
 */
package app.render;

public class AmountEvent extends Event
{
    private float amount;

    public AmountEvent(float amount)
    {
        this.amount = amount;
    }

    public float getAmount()
    {
        return this.amount;
    }

    public void setAmount(float amount)
    {
        this.amount = amount;
    }
}
