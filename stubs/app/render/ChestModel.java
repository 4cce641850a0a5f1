// Stand-in for the game's ChestModel (host class missing from the first commit): the chest model.
package app.render;

public class ChestModel extends ModelBase {
    public ModelPart lid = new ModelPart(this);
    public ModelPart base = new ModelPart(this);
    public ModelPart knob = new ModelPart(this);

    public void render() {
        this.knob.rotateAngleX = this.lid.rotateAngleX;
        this.lid.render(0.0625F);
        this.knob.render(0.0625F);
        this.base.render(0.0625F);
    }
}
