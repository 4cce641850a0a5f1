// Stand-in for the game's SignModel (host class missing from the first commit): the sign model.
package app.render;

public class SignModel extends ModelBase {
    public ModelPart board = new ModelPart(this);
    public ModelPart stick = new ModelPart(this);
    public ModelPart signBoard = new ModelPart(this);

    public void renderBoard() {
        this.board.render(0.0625F);
        this.stick.render(0.0625F);
    }
}
