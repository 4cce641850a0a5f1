// Stand-in for the game's SnowmanModel (host class missing from the first commit; not in the gap map): the snow golem model.
package app.render;

public class SnowmanModel extends ModelBase {
    public ModelPart head = new ModelPart(this);
}
