// Stand-in for the game's ShulkerModel (host class missing from the first commit): the shulker model.
package app.render;

public class ShulkerModel extends ModelBase {
    public ModelPart head = new ModelPart(this);
    public ModelPart base = new ModelPart(this);
    public ModelPart lid = new ModelPart(this);
}
