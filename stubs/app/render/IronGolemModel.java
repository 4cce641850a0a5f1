// Stand-in for the game's IronGolemModel (host class missing from the first commit): the iron golem model.
package app.render;

public class IronGolemModel extends ModelBase {
    public ModelPart arm = new ModelPart(this);
}
