// Stand-in for the game's WitchModel (host class missing from the first commit; not in the gap map): the witch model.
package app.render;

public class WitchModel extends ModelBase {
    public ModelPart nose = new ModelPart(this);
}
