// Stand-in for the game's ShulkerBulletModel (host class missing from the first commit): the shulker bullet model.
package app.render;

public class ShulkerBulletModel extends ModelBase {
    public ModelPart bullet = new ModelPart(this);
}
