// Stand-in for the game's CowModel (host class missing from the first commit): the cow model.
package app.render;

public class CowModel extends ModelBase {
    public ModelPart head = new ModelPart(this);
}
